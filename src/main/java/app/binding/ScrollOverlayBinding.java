/*
 * Base for a scrolling overlay binding that exposes an icon, a title, a divider, a nested scroll
 * view, a separator, a container, an overlay, a backdrop and an action button as public final
 * fields. A subclass locates and casts these views and passes them to the protected constructor.
 * That constructor stores each one after the ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollOverlayBinding extends ViewDataBinding
{
    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final NestedScrollView scrollView;
    public final View separator;
    public final LinearLayout container;
    public final View overlay;
    public final View backdrop;
    public final Button actionButton;

    /**
     * Four parameters share the plain View type: divider, separator, overlay and backdrop. Passing
     * them out of order would still compile but would bind the wrong views, so callers must keep
     * this sequence.
     */
    protected ScrollOverlayBinding(Object bindingComponent, View root,
                                   int localFieldCount, ImageView icon,
                                   TextView title, View divider,
                                   NestedScrollView scrollView, View separator,
                                   LinearLayout container, View overlay,
                                   View backdrop, Button actionButton)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.scrollView = scrollView;
        this.separator = separator;
        this.container = container;
        this.overlay = overlay;
        this.backdrop = backdrop;
        this.actionButton = actionButton;
    }
}

/*
 * Base for a spinner card layout binding that exposes an icon, a title, a thumbnail, a subtitle, a
 * spinner, a card and a container as public final fields. A subclass locates these views, casts
 * them to the declared types and passes them to the protected constructor. That constructor runs
 * the ViewDataBinding setup with the given observed-field count and then stores each reference.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardLayoutBinding extends ViewDataBinding
{
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView subtitle;
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.LinearLayout container;

    /**
     * The view parameters come in a fixed order: icon, title, thumbnail, subtitle, spinner, card,
     * container. The two ImageView arguments and the two TextView arguments would compile if
     * swapped but would bind the wrong views.
     */
    protected SpinnerCardLayoutBinding(Object bindingComponent, View root,
                                       int localFieldCount,
                                       ImageView icon, TextView title,
                                       ImageView thumbnail, TextView subtitle,
                                       AppCompatSpinner spinner, CardView card,
                                       LinearLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.spinner = spinner;
        this.card = card;
        this.container = container;
    }
}

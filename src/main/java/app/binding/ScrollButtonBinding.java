/*
 * Holds nine view references for a layout with an image, a title, a scroll view with content, an
 * action button and several plain views; subclasses assign them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ScrollButtonBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final View divider;
    public final NestedScrollView scrollView;
    public final View footer;
    public final LinearLayout content;
    public final View overlay;
    public final View shadow;
    public final Button actionButton;

    protected ScrollButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView, View view, NestedScrollView scrollView,
            View view2, LinearLayout linearLayout, View view3, View view4, Button button) {
        // Arguments are stored in parameter order, so a subclass must pass its views in exactly
        // this sequence. The final fields cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = imageView;
        this.title = textView;
        this.divider = view;
        this.scrollView = scrollView;
        this.footer = view2;
        this.content = linearLayout;
        this.overlay = view3;
        this.shadow = view4;
        this.actionButton = button;
    }


}

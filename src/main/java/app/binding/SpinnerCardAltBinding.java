/*
 * Holds seven view references for a card with an icon, a label, a badge, a caption, a spinner and
 * a container; subclasses pass them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SpinnerCardAltBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public final ImageView badge;
    public final TextView caption;
    public final AppCompatSpinner spinner;
    public final CardView card;
    public final LinearLayout container;

    protected SpinnerCardAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView, ImageView imageView2, TextView textView2,
            AppCompatSpinner appCompatSpinner, CardView cardView, LinearLayout linearLayout) {
        // Views are stored in parameter order, so swapping the two ImageView or two TextView
        // arguments would compile but wire the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imageView;
        this.label = textView;
        this.badge = imageView2;
        this.caption = textView2;
        this.spinner = appCompatSpinner;
        this.card = cardView;
        this.container = linearLayout;
    }


}

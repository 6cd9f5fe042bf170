/*
 * Holds six view references for a card layout with a title, the card, a container, a scroll view,
 * a body text and an image; subclasses supply them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ScrollDetailBinding extends ViewDataBinding {
    public final TextView title;
    public final CardView card;
    public final LinearLayout container;
    public final ScrollView scrollView;
    public final AppCompatTextView body;
    public final ImageView image;

    protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView, CardView cardView, LinearLayout linearLayout, ScrollView scrollView1,
            AppCompatTextView appCompatTextView, ImageView imageView) {
        // Each argument lands in the field at the same position, so a subclass must keep this
        // exact order. The final fields fix the views for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = textView;
        this.card = cardView;
        this.container = linearLayout;
        this.scrollView = scrollView1;
        this.body = appCompatTextView;
        this.image = imageView;
    }

}

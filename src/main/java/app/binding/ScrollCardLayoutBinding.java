/*
 * Holds final references to the six views of a scrolling text card: a body text view, the card, a
 * content layout, the scroll view, an AppCompatTextView message and a cover image. Subclasses
 * locate the views and call the protected constructor. It initialises ViewDataBinding and then
 * stores each reference.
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

/**
 * Binding for a card whose text sits inside a {@link ScrollView}.
 */
public abstract class ScrollCardLayoutBinding extends ViewDataBinding {

    // views
    public final TextView bodyText;

    public final CardView card;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView messageText;

    public final ImageView coverImage;

    protected ScrollCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aBodyText
         , CardView aCard
         , LinearLayout aContentLayout
         , ScrollView aScrollView
         , AppCompatTextView aMessageText
         , ImageView aCoverImage
        ) {
        // ViewDataBinding must be constructed first, with the binding component, root view and
        // observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = aBodyText;
        this.card = aCard;
        this.contentLayout = aContentLayout;
        this.scrollView = aScrollView;
        this.messageText = aMessageText;
        this.coverImage = aCoverImage;
    }
}

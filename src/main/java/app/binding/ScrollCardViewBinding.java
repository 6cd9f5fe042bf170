/*
 * Holds final references to the six views of a card whose text scrolls, which
 * ScrollCardScreenBinding in this package fills in. The subclass resolves the views from the
 * inflated tree and passes them to the protected constructor. The constructor sets up
 * ViewDataBinding and then assigns each view field.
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
public abstract class ScrollCardViewBinding extends ViewDataBinding {

    // views
    public final TextView bodyText;

    /**
     * In ScrollCardScreenBinding this is the root view itself, not a child of the root.
     */
    public final CardView card;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView messageText;

    public final ImageView coverImage;

    protected ScrollCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aBodyText
         , CardView aCard
         , LinearLayout aContentLayout
         , ScrollView aScrollView
         , AppCompatTextView aMessageText
         , ImageView aCoverImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = aBodyText;
        this.card = aCard;
        this.contentLayout = aContentLayout;
        this.scrollView = aScrollView;
        this.messageText = aMessageText;
        this.coverImage = aCoverImage;
    }
}

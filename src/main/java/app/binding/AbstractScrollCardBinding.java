/*
 * Holds final references to the six views of a card whose text scrolls: the card, its content
 * layout, the scroll view, two text views and a cover image. A concrete subclass locates these
 * views and passes them to the protected constructor. The constructor forwards the binding
 * component, root and field count to ViewDataBinding, then stores each view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card whose text sits inside a {@link android.widget.ScrollView}.
 */
public abstract class AbstractScrollCardBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView bodyText;

    public final androidx.cardview.widget.CardView card;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.ScrollView scrollView;

    public final AppCompatTextView messageText;

    public final android.widget.ImageView coverImage;

    protected AbstractScrollCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView aBodyText
         , androidx.cardview.widget.CardView aCard
         , android.widget.LinearLayout aContentLayout
         , android.widget.ScrollView aScrollView
         , AppCompatTextView aMessageText
         , android.widget.ImageView aCoverImage
        ) {
        // ViewDataBinding is initialised first. After construction the view references never
        // change, because every field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = aBodyText;
        this.card = aCard;
        this.contentLayout = aContentLayout;
        this.scrollView = aScrollView;
        this.messageText = aMessageText;
        this.coverImage = aCoverImage;
    }
}

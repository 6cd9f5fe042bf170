/*
 * Gives callers typed, direct references to the seven views of a spinner card layout, so no view
 * lookups are needed. A concrete subclass first locates the views. It then calls the protected
 * constructor, which passes the binding component, root view and observed-field count to
 * ViewDataBinding before storing each view in a final field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card layout containing a spinner.
 */
public abstract class AbstractCardSpinnerBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView leadingIcon;

    public final android.widget.TextView titleText;

    public final android.widget.ImageView trailingIcon;

    public final android.widget.TextView subtitleText;

    public final AppCompatSpinner spinner;

    public final androidx.cardview.widget.CardView card;

    public final android.widget.LinearLayout contentLayout;

    protected AbstractCardSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aLeadingIcon
         , android.widget.TextView aTitleText
         , android.widget.ImageView aTrailingIcon
         , android.widget.TextView aSubtitleText
         , AppCompatSpinner aSpinner
         , androidx.cardview.widget.CardView aCard
         , android.widget.LinearLayout aContentLayout
        ) {
        // The base constructor must run before the fields are set. The count passed here tells
        // ViewDataBinding how many observable fields to track; the subclass in this package passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = aLeadingIcon;
        this.titleText = aTitleText;
        this.trailingIcon = aTrailingIcon;
        this.subtitleText = aSubtitleText;
        this.spinner = aSpinner;
        this.card = aCard;
        this.contentLayout = aContentLayout;
    }
}

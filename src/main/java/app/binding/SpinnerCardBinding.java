/*
 * Holds typed references to seven views of a card with a spinner: two images, two text views, an
 * AppCompatSpinner, a CardView and a LinearLayout. The protected constructor stores each view it
 * is given in a final field, so a subclass must find all of them before calling it; the
 * ViewDataBinding base manages the root and rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final AppCompatSpinner spinnerSort;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final LinearLayout layoutRoot;

    protected SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivIcon, TextView tvTitle, ImageView ivBadge, TextView tvPrice,
                                 AppCompatSpinner spinnerSort, CardView cardContainer, LinearLayout layoutRoot) {
        // Base setup first; each view is then stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.ivBadge = ivBadge;
        this.tvPrice = tvPrice;
        this.spinnerSort = spinnerSort;
        this.cardContainer = cardContainer;
        this.layoutRoot = layoutRoot;
    }
}

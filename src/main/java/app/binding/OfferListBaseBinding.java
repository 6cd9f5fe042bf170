/*
 * Holds typed references to seven views of an offer list layout: an edit text, an image, three
 * text views, a footer row and a RecyclerView. A subclass supplies each view to the protected
 * constructor, which stores it once in a final field; rebinding and the root view are left to the
 * ViewDataBinding base.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvOffers;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final AppCompatEditText etSearch;

    protected OfferListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView ivIcon, TextView tvTitle, RecyclerView rvOffers, TextView tvPrice,
                                   LinearLayout layoutFooter, TextView tvSubtitle, AppCompatEditText etSearch) {
        // Base setup comes first; the views are then stored exactly as passed, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.rvOffers = rvOffers;
        this.tvPrice = tvPrice;
        this.layoutFooter = layoutFooter;
        this.tvSubtitle = tvSubtitle;
        this.etSearch = etSearch;
    }
}

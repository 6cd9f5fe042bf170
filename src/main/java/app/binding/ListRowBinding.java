/*
 * Gives list-row code typed access to thirteen views and a slot for one ListRowModel.ListRowItem.
 * Callers obtain an instance through the static inflate methods. These inflate a fixed layout
 * resource and cast the binding that the framework creates for it. A concrete subclass must
 * implement setModel to decide how the item reaches the views.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the list row layout, bound to a {@link ListRowModel.ListRowItem}.
 */
public abstract class ListRowBinding extends ViewDataBinding {
    /**
     * The base class never assigns this field, so it stays null until a subclass stores an item.
     */
    protected ListRowModel.ListRowItem model;
    // views
    public final ImageView thumbnail;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final TextView dateText;

    public final ImageView avatar;

    public final ImageView badgeIcon;

    public final TextView statusText;

    public final LinearLayout actionsLayout;

    public final RecyclerView tagList;

    public final TextView countText;

    public final androidx.appcompat.widget.AppCompatSpinner sortSpinner;

    public final LinearLayout rootLayout;

    protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView aThumbnail
         , TextView aTitleText
         , TextView aSubtitleText
         , TextView aDurationText
         , TextView aDateText
         , ImageView aAvatar
         , ImageView aBadgeIcon
         , TextView aStatusText
         , LinearLayout aActionsLayout
         , RecyclerView aTagList
         , TextView aCountText
         , androidx.appcompat.widget.AppCompatSpinner aSortSpinner
         , LinearLayout aRootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = aThumbnail;
        this.titleText = aTitleText;
        this.subtitleText = aSubtitleText;
        this.durationText = aDurationText;
        this.dateText = aDateText;
        this.avatar = aAvatar;
        this.badgeIcon = aBadgeIcon;
        this.statusText = aStatusText;
        this.actionsLayout = aActionsLayout;
        this.tagList = aTagList;
        this.countText = aCountText;
        this.sortSpinner = aSortSpinner;
        this.rootLayout = aRootLayout;
    }

    /**
     * This overload supplies DataBindingUtil's default binding component, so callers do not need
     * one of their own.
     */
    public static ListRowBinding inflate(LayoutInflater inflater
        , ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRowBinding inflate(LayoutInflater inflater
        , ViewGroup parent, boolean attachToParent
        , Object bindingComponent) {
        // With attachToParent false, the inflated row is not added to parent, which is how
        // RecyclerView adapters need rows created; parent still supplies the layout params. The
        // cast succeeds only if the layout's binding class extends ListRowBinding.
        return (ListRowBinding)inflateInternal(inflater, R.layout.norravia_transaction_fragment, parent, attachToParent, bindingComponent);
    }

    /**
     * Subclasses must implement this to accept the row item. The base class only declares the
     * model field.
     */
    public abstract void setModel(ListRowModel.ListRowItem modelModel);
}

/*
 * Exposes the seven views of a search screen as final fields, so calling code can reach the text
 * input, result list, empty-state text, count text, title, icon and toolbar layout directly. A
 * concrete subclass resolves the views and hands them to the protected constructor. That
 * constructor first initialises ViewDataBinding and then stores each reference.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with a text input and a {@link RecyclerView}.
 */
public abstract class AbstractSearchFieldBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView iconView;

    public final android.widget.TextView titleText;

    public final RecyclerView recyclerView;

    public final android.widget.TextView emptyText;

    public final android.widget.LinearLayout toolbarLayout;

    public final android.widget.TextView countText;

    public final AppCompatEditText searchInput;

    protected AbstractSearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView aIconView
         , android.widget.TextView aTitleText
         , RecyclerView aRecyclerView
         , android.widget.TextView aEmptyText
         , android.widget.LinearLayout aToolbarLayout
         , android.widget.TextView aCountText
         , AppCompatEditText aSearchInput
        ) {
        // The superclass call must come first in a Java constructor. The field count it receives
        // sets how many observable fields ViewDataBinding tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = aIconView;
        this.titleText = aTitleText;
        this.recyclerView = aRecyclerView;
        this.emptyText = aEmptyText;
        this.toolbarLayout = aToolbarLayout;
        this.countText = aCountText;
        this.searchInput = aSearchInput;
    }
}

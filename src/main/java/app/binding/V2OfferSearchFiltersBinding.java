/*
 * Binds an offer search layout with no data variables to the views expected by
 * AbstractSearchFieldBinding. mapBindings fills an eight-slot array, with the root LinearLayout in
 * slot 0 and the seven id-mapped views in slots 1 to 7, and the private constructor passes seven
 * of those slots to the base. invalidateAll marks the binding dirty and requests a rebind;
 * executeBindings only clears the flag, since nothing here is bound to data.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class V2OfferSearchFiltersBinding extends AbstractSearchFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * All bits are set at start, so hasPendingBindings is true until the first binding pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public V2OfferSearchFiltersBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private V2OfferSearchFiltersBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Each slot follows the id table: R.id.tvPrice is slot 5, passed fourth, and R.id.rvOffers
        // is slot 6, passed third.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[7], (RecyclerView) bindings[6],
                (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag is set under the lock; requestRebind runs after the lock is released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Maps view ids to their slots in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.layoutFooter, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.rvOffers, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

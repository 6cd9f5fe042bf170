/*
 * Binds an offer search layout with no data variables to the seven view fields of
 * OfferListBinding. The public constructor has mapBindings fill an eight-slot array, slot 0 being
 * the root LinearLayout and slots 1 to 7 the views listed in the static block, and the private
 * constructor passes those slots to the base in field order. A dirty flag, set by invalidateAll
 * and cleared by executeBindings, is what hasPendingBindings reports.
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

public class V1OfferSearchFiltersBinding extends OfferListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public V1OfferSearchFiltersBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private V1OfferSearchFiltersBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slots are reordered to match the base constructor: R.id.closeSearch is slot 2, so that
        // ImageView becomes ivIcon, and R.id.textSearch, slot 1, becomes etSearch.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[7], (RecyclerView) bindings[6],
                (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located it, and setRootTag then records
        // this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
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
        sViewsWithIds.put(R.id.textSearch, 1);
        sViewsWithIds.put(R.id.closeSearch, 2);
        sViewsWithIds.put(R.id.noResultsContainer, 3);
        sViewsWithIds.put(R.id.noResultsText, 4);
        sViewsWithIds.put(R.id.featuredText, 5);
        sViewsWithIds.put(R.id.featuredRecycler, 6);
        sViewsWithIds.put(R.id.discoverText, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

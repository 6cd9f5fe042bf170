/*
 * Binds a search layout with an input field, result list and status texts, and declares no
 * variables or observed fields. mapBindings finds eight views by id. The private constructor
 * passes seven of them to OfferListBaseBinding and keeps the root LinearLayout. invalidateAll
 * marks the binding dirty and requests a rebind, and the executeBindings pass that follows only
 * clears dirtyFlags.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a text input and a list of entries.
 */
public class SearchListBinding2 extends OfferListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // Slot numbers come from these ids. For example, R.id.searchInput maps to slot 1 and is
        // passed last to the superclass as an AppCompatEditText, and R.id.searchResults maps to 6
        // and becomes the RecyclerView.
        viewIndexMap.put(R.id.searchInput, 1);
        viewIndexMap.put(R.id.searchIcon, 2);
        viewIndexMap.put(R.id.searchToolbar, 3);
        viewIndexMap.put(R.id.searchCount, 4);
        viewIndexMap.put(R.id.searchEmpty, 5);
        viewIndexMap.put(R.id.searchResults, 6);
        viewIndexMap.put(R.id.searchTitle, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set initially, so hasPendingBindings reports true until executeBindings resets
     * the value to 0.
     */
    private long dirtyFlags = -1L;

    public SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndexMap));
    }
    private SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here must match the superclass constructor's parameters. A swapped
        // index causes a ClassCastException or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it. setRootTag then links root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

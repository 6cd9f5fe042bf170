/*
 * Binds a layout whose only view is a RecyclerView root and passes it to RecyclerBaseBinding.
 * Nothing is observed and no variables exist, so each pass does nothing beyond moving the dirty
 * flag from one bit back to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class RecyclerOnlyBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;


    public RecyclerOnlyBinding(DataBindingComponent view, View root) {
        // mapBindings fills a one-slot array, and slot 0 holds the root RecyclerView.
        this(view, root, mapBindings(view, root, 1, includes, viewsWithIds));
    }


    private RecyclerOnlyBinding(
            DataBindingComponent vH, View view, Object[] objArr) {
        // The zero local-field count matches onFieldChange, which never has a slot to handle.
        super(vH, view, 0
                ,
                (RecyclerView) objArr[0]
        );
        recyclerView.setTag(null);


        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Scheduling a rebind with this one bit leaves hasPendingBindings true until the pass
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // The lock pairs with invalidateAll and hasPendingBindings, which read and write the
            // same field.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

/*
 * Binds a form layout with an icon, a title, a subtitle, a caption, a list, an edit field and a
 * container, and exposes them through RecyclerEditBaseBinding. The public constructor collects the
 * views into eight slots with mapBindings. The private constructor casts the slots and passes them
 * up in the order the base constructor expects. The layout declares no variables or observed
 * fields, so a binding pass only resets mDirtyFlags.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerEditFormBinding extends RecyclerEditBaseBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its array slot. For example, edit_input goes to slot 1 and becomes the
     * input field, and edit_title goes to slot 7 and becomes title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so the binding is pending before the first pass; it becomes 1
     * after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.edit_input, 1);
        sViewsWithIds.put(R.id.edit_icon, 2);
        sViewsWithIds.put(R.id.edit_container, 3);
        sViewsWithIds.put(R.id.edit_caption, 4);
        sViewsWithIds.put(R.id.edit_subtitle, 5);
        sViewsWithIds.put(R.id.edit_list, 6);
        sViewsWithIds.put(R.id.edit_title, 7);
    }

    public RecyclerEditFormBinding(DataBindingComponent bindingComponent, View root)
    {
        this(
             bindingComponent, root,
             ViewDataBinding.mapBindings(
                 bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    private RecyclerEditFormBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings)
    {
        // Argument order must match the base constructor: slot 2 becomes icon, 7 title, 6 list, 5
        // subtitle, 3 container, 4 caption and 1 input.
        super(bindingComponent, root, 0, 
              (ImageView) bindings[2],
              (TextView) bindings[7],
              (RecyclerView) bindings[6],
              (TextView) bindings[5],
              (LinearLayout) bindings[3],
              (TextView) bindings[4],
              (AppCompatEditText) bindings[1]);
        // Slot 0 is the root linear layout. It is not in the id table, so it was found by its tag,
        // which is cleared here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

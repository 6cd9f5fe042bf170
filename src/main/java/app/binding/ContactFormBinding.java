/*
 * Binds a layout whose root LinearLayout holds an avatar, a name, a list, an empty-state text, an
 * input row, a send label and a text input, and exposes each view through EditRecyclerBinding's
 * public fields. The public constructor walks the view tree once with mapBindings into an
 * eight-slot array. The private constructor casts each slot into place, and invalidateAll then
 * schedules the first pass. The layout has no variables and observes nothing, so a binding pass
 * only clears the dirty flag.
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

@SuppressWarnings("unchecked")
public class ContactFormBinding extends EditRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    static {
        viewsWithIds.put(R.id.contactInput, 1);
        viewsWithIds.put(R.id.contactAvatar, 2);
        viewsWithIds.put(R.id.contactInputRow, 3);
        viewsWithIds.put(R.id.contactSendLabel, 4);
        viewsWithIds.put(R.id.contactEmptyText, 5);
        viewsWithIds.put(R.id.contactList, 6);
        viewsWithIds.put(R.id.contactName, 7);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with a single
     * bit.
     */
    private long dirtyFlags = -1;


    public ContactFormBinding(DataBindingComponent view, View root) {
        this(view, root, mapBindings(view, root, 8, includes, viewsWithIds));
    }


    private ContactFormBinding(
            DataBindingComponent vH, View view, Object[] objArr) {
        // The views are passed in the superclass's parameter order, not in slot order.
        // contactAvatar in slot 2 goes first and contactInput in slot 1 goes last.
        super(vH, view, 0
                ,
                (ImageView) objArr[2]
                , (TextView) objArr[7]
                , (RecyclerView) objArr[6]
                , (TextView) objArr[5]
                , (LinearLayout) objArr[3]
                , (TextView) objArr[4]
                , (AppCompatEditText) objArr[1]
        );
        // The root is kept here because EditRecyclerBinding has no field for it.
        root = (LinearLayout) objArr[0];
        this.root.setTag(null);


        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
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
            // There are no expressions to apply, so clearing the flags under the lock is the whole
            // pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

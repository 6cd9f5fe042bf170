/*
 * Binds a card layout of an image, a title, a scroll view with text and a content row, with no
 * data variables. The public constructor has mapBindings gather six views into an array using the
 * id table in the static block, and the private constructor hands them to the base class by slot.
 * A dirty flag marks whether a binding pass is due: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollCardBindingImpl extends AbstractScrollCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ScrollCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private ScrollCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot 0 is absent from the id table, so the CardView in it is not found by id; slots 1 to
        // 5 follow the table below.
        super(bindingComponent, root, 0, (TextView) bindings[2], (CardView) bindings[0], (LinearLayout) bindings[5],
                (ScrollView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (ImageView) bindings[1]
        );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under this object's lock, the same lock hasPendingBindings and executeBindings
            // take before reading or clearing the flag.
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
        // Nothing is observed, so no field change ever marks the binding dirty.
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
        sViewsWithIds.put(R.id.cardIcon, 1);
        sViewsWithIds.put(R.id.cardTitle, 2);
        sViewsWithIds.put(R.id.cardText, 3);
        sViewsWithIds.put(R.id.cardScroll, 4);
        sViewsWithIds.put(R.id.cardContent, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

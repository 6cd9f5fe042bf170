/*
 * Binds a card layout of an image, a title, a scroll view with text and a content row to the view
 * parameters of ScrollCardLayoutBinding, with no data variables. mapBindings collects six views by
 * the id table in the static block, and the private constructor passes them to the base by slot.
 * invalidateAll sets a dirty flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is nonzero.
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

public class V6OfferItemInPopWindowBinding extends ScrollCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding is pending from construction until a pass sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public V6OfferItemInPopWindowBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private V6OfferItemInPopWindowBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Slots 1 to 5 come from the id table, for example R.id.cardTitle is slot 2 and is passed
        // first as the TextView; slot 0 is the CardView.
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
        // No fields are observed, so this always returns false and never triggers a rebind.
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

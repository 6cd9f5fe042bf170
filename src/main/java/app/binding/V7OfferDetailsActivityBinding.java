/*
 * Binds an offer detail layout that nests a second binding for an included layout. mapBindings
 * fills an eleven-slot array: slots 3 to 6 and 8 to 10 come from the id table, slots 0 to 2 hold
 * the scroll view and two LinearLayouts, and slot 7 holds the included layout's binding. The
 * constructor passes nine views to the base, keeps the include's container and child binding, and
 * registers the child. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * child, so both rebind together.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class V7OfferDetailsActivityBinding extends OfferItemV6BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mIncludedLayout;
    /**
     * Binding of the included layout, taken from slot 7 where the includes table places it.
     */
    @NonNull
    private final PopupCardAltBinding mIncludedPopWindow;
    private long mDirtyFlags = -1L;

    public V7OfferDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private V7OfferDetailsActivityBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[9], (TextView) bindings[8],
                (View) bindings[3], (NestedScrollView) bindings[0], (View) bindings[6], (LinearLayout) bindings[2],
                (View) bindings[5], (View) bindings[4], (Button) bindings[10]
        );
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.mIncludedLayout = (LinearLayout) bindings[1];
        this.mIncludedLayout.setTag(null);
        this.mIncludedPopWindow = (PopupCardAltBinding) bindings[7];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.mIncludedPopWindow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Cascades so the included layout is also marked for a full rebind.
        mIncludedPopWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has any.
        if (mIncludedPopWindow.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs the child's pass inside this one, so the included views update in the same pass.
        executeBindingsOn(mIncludedPopWindow);
    }

    // Registers the included layout and maps view ids to their slots in the bindings array
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1; its binding goes to slot 7 and is built from
        // the named layout resource.
        sIncludes.setIncludes(1, new String[]{"norravia_v7_offer_item_in_pop_window"}, new int[]{7}, new int[]{R.layout.norravia_v7_offer_item_in_pop_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailDivider, 3);
        sViewsWithIds.put(R.id.detailBottom, 4);
        sViewsWithIds.put(R.id.detailTop, 5);
        sViewsWithIds.put(R.id.detailSpacer, 6);
        sViewsWithIds.put(R.id.detailTitle, 8);
        sViewsWithIds.put(R.id.detailIcon, 9);
        sViewsWithIds.put(R.id.detailConfirm, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

/*
 * Binds a spinner card layout whose views are exposed through AbstractCardSpinnerBinding, and
 * declares no variables or observed fields. mapBindings walks the root view, fills an eight-slot
 * array using viewIndexMap, and the private constructor casts each slot to its view type for the
 * superclass. invalidateAll sets dirtyFlags and requests a rebind. The later executeBindings pass
 * only resets dirtyFlags, which is what hasPendingBindings reports.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card layout containing a spinner.
 */
public class CardSpinnerViewBinding extends AbstractCardSpinnerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(R.id.spinnerCard, 1);
        viewIndexMap.put(R.id.spinnerTitle, 2);
        viewIndexMap.put(R.id.spinnerContent, 3);
        viewIndexMap.put(R.id.spinnerSubtitle, 4);
        viewIndexMap.put(R.id.spinnerTrailingIcon, 5);
        viewIndexMap.put(R.id.spinner, 6);
        viewIndexMap.put(R.id.spinnerLeadingIcon, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CardSpinnerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndexMap));
    }
    private CardSpinnerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the index order. For example,
        // bindings[7] becomes leadingIcon and bindings[1] becomes card, which matches
        // R.id.spinnerLeadingIcon → 7 and R.id.spinnerCard → 1 in viewIndexMap.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (AppCompatSpinner) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared after mapBindings has used the tags to find the views.
        // setRootTag then associates the root view with this binding.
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

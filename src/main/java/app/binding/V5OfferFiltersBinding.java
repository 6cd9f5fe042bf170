package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of norravia_v5_offer_filters: a card with a sort spinner.
 */
public class V5OfferFiltersBinding extends SpinnerCardAltBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.spinnerCard, 1);
        viewIds.put(R.id.spinnerTitle, 2);
        viewIds.put(R.id.spinnerContent, 3);
        viewIds.put(R.id.spinnerSubtitle, 4);
        viewIds.put(R.id.spinnerTrailingIcon, 5);
        viewIds.put(R.id.spinner, 6);
        viewIds.put(R.id.spinnerLeadingIcon, 7);
    }

    private long dirtyFlags = -1L;

    public V5OfferFiltersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private V5OfferFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[6],
                (androidx.cardview.widget.CardView) bindings[1],
                (android.widget.LinearLayout) bindings[3]);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

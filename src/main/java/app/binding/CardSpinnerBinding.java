/*
 * Connects a spinner card layout to the data binding framework without any bound variables. The
 * public constructor has mapBindings collect eight views by id into an array. The private
 * constructor hands seven of them to the superclass, keeps the root layout and calls invalidateAll
 * to schedule one bind pass. dirtyFlags is the only state: executeBindings clears it, so
 * hasPendingBindings turns false after the first pass and stays false until invalidateAll runs
 * again.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card layout containing a spinner.
 */
public class CardSpinnerBinding extends SpinnerCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings returns, and slot 0 holds the root.
        // For example, the view with R.id.spinnerCard lands in bindings[1] and is cast to CardView
        // below.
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
    /**
     * The value starts with every bit set, so the binding counts as pending even before
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public CardSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndexMap));
    }
    private CardSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

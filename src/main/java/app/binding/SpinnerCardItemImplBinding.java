/*
 * Binds a spinner card item layout and exposes its icon, title, thumbnail, subtitle, spinner, card
 * and container through SpinnerCardItemBinding. The public constructor finds the views with a
 * single mapBindings walk into eight slots. The private constructor casts each slot and hands the
 * views up. Because the layout tracks no variables or fields, the binding state is only the dirty
 * flag: invalidateAll raises it and schedules a rebind, and executeBindings lowers it.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerCardItemImplBinding extends SpinnerCardItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots. For example, spinner_thumbnail goes to slot 5 and is cast to
     * ImageView for thumbnail, and spinner_subtitle goes to slot 4 and becomes subtitle.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set at construction, so hasPendingBindings returns true until a pass resets the
     * flag to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.spinner_card, 1);
        sViewsWithIds.put(R.id.spinner_title, 2);
        sViewsWithIds.put(R.id.spinner_container, 3);
        sViewsWithIds.put(R.id.spinner_subtitle, 4);
        sViewsWithIds.put(R.id.spinner_thumbnail, 5);
        sViewsWithIds.put(R.id.spinner_view, 6);
        sViewsWithIds.put(R.id.spinner_icon, 7);
    }

    public SpinnerCardItemImplBinding(DataBindingComponent bindingComponent, View root)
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

    private SpinnerCardItemImplBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings)
    {
        // The cast order must follow the base constructor: icon, title, thumbnail, subtitle,
        // spinner, card, container, taken from slots 7, 2, 5, 4, 6, 1 and 3.
        super(bindingComponent, root, 0, 
              (ImageView) bindings[7],
              (TextView) bindings[2],
              (ImageView) bindings[5],
              (TextView) bindings[4],
              (AppCompatSpinner) bindings[6],
              (CardView) bindings[1],
              (LinearLayout) bindings[3]);
        // Slot 0 holds the root linear layout, found by its tag since it has no entry in the id
        // table, and its tag is then cleared.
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

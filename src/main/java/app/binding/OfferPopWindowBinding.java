/*
 * Binds a scrollable popup layout that contains an included offer item layout as a child binding,
 * and exposes its views through the fields of ScrollButtonBinding. The public constructor maps the
 * inflated tree into eleven slots. The private constructor casts each slot, keeps the content
 * layout and the child binding, and registers the child. Invalidation, the pending check and each
 * binding pass all forward to the child, so the popup and its included item are refreshed
 * together.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferPopWindowBinding extends ScrollButtonBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final LinearLayout contentLayout;

    private final AbstractScrollCardBinding includedOffer;

    static {
        // Sized to the eleven binding slots. The layout included inside slot 1 has its binding
        // stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // the offer item layout is included inside view 1 as binding 7
        sIncludes.setIncludes(
                              1, new String[] { "norravia_v8_offer_item_in_pop_window", },
                              new int[] { 7 }, new int[] { R.layout.norravia_v8_offer_item_in_pop_window });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_divider, 3);
        sViewsWithIds.put(R.id.offer_backdrop, 4);
        sViewsWithIds.put(R.id.offer_overlay, 5);
        sViewsWithIds.put(R.id.offer_separator, 6);
        sViewsWithIds.put(R.id.offer_title, 8);
        sViewsWithIds.put(R.id.offer_icon, 9);
        sViewsWithIds.put(R.id.offer_action_button, 10);
    }

    public OfferPopWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(
             bindingComponent, root,
             ViewDataBinding.mapBindings(
                 bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        includedOffer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The popup still counts as pending while the child has unapplied work, even after its own
        // flag is cleared.
        if (includedOffer.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
        // Runs the child's pass after the parent's own flag is reset, so one rebind of the popup
        // also applies the included item.
        ViewDataBinding.executeBindingsOn(includedOffer);
    }

    private OfferPopWindowBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, 
              (ImageView) bindings[9],
              (TextView) bindings[8],
              (View) bindings[3],
              (NestedScrollView) bindings[0],
              (View) bindings[6],
              (LinearLayout) bindings[2],
              (View) bindings[5],
              (View) bindings[4],
              (Button) bindings[10]);
        // Slots 0, 1 and 2 are not in the id table, so mapBindings found them by their tags, which
        // are cleared here once they are mapped.
        this.scrollView.setTag(null);
        this.content.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // This must be assigned before invalidateAll below, because invalidateAll calls
        // includedOffer.invalidateAll and would fail on a null child.
        includedOffer = (AbstractScrollCardBinding) bindings[7];
        setContainedBinding(includedOffer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

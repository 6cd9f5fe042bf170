package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of norravia_v2_offer_details_activity: an offer page with its image, title, scrolling body and button.
 */
public class V2OfferDetailsActivityBinding extends DetailPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.offer_divider, 3);
        viewIds.put(R.id.offer_bottom_divider, 4);
        viewIds.put(R.id.offer_top_divider, 5);
        viewIds.put(R.id.offer_spacer, 6);
        viewIds.put(R.id.adTitle, 8);
        viewIds.put(R.id.offerImage, 9);
        viewIds.put(R.id.startButton, 10);
    }

    private long dirtyFlags = -1L;

    public V2OfferDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private V2OfferDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[9],
                (android.widget.TextView) bindings[8],
                (View) bindings[3],
                (androidx.core.widget.NestedScrollView) bindings[0],
                (View) bindings[6],
                (android.widget.LinearLayout) bindings[2],
                (View) bindings[5],
                (View) bindings[4],
                (android.widget.Button) bindings[10]);
        scrollContent.setTag(null);
        layoutActions.setTag(null);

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

/*
 * Binds a popup card layout whose root is a card holding an image, a title, text and a scroll view
 * with content, and exposes those views through the fields of PopupCardLayoutBinding. The public
 * constructor walks the inflated tree once with mapBindings, and the private one casts each array
 * slot to its view type and passes it up. The layout has no variables or observed fields, so a
 * binding pass only clears mDirtyFlags.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardScrollBinding extends PopupCardLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the six-slot array from mapBindings; for example
     * card_scroll_text goes to slot 3, which is cast to AppCompatTextView. Slot 0 is not in the
     * table and is filled by the tagged root card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true from creation; invalidateAll
     * sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card_scroll_image, 1);
        sViewsWithIds.put(R.id.card_scroll_title, 2);
        sViewsWithIds.put(R.id.card_scroll_text, 3);
        sViewsWithIds.put(R.id.card_scroll_view, 4);
        sViewsWithIds.put(R.id.card_scroll_content, 5);
    }

    public CardScrollBinding(DataBindingComponent bindingComponent, View root)
    {
        this(
             bindingComponent, root,
             ViewDataBinding.mapBindings(
                 bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private CardScrollBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings)
    {
        super(bindingComponent, root, 0, 
              (TextView) bindings[2],
              (CardView) bindings[0],
              (LinearLayout) bindings[5],
              (ScrollView) bindings[4],
              (AppCompatTextView) bindings[3],
              (ImageView) bindings[1]);
        // The root card is located by its tag rather than by id, and the tag is cleared once it
        // has been mapped.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

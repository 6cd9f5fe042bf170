/*
 * Binds a card layout whose CardView root holds an image, a title, a body text and a scroll view
 * with a content container, and passes each view to PopupCardAltBinding. The public constructor
 * collects the six views with mapBindings, and the private one casts them into place. The layout
 * has no variables or observers, so invalidateAll only schedules a pass that clears the flag.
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

@SuppressWarnings("unchecked")
public class ScrollCardBinding extends PopupCardAltBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each id its slot in the mapBindings array. Slot 0 is the CardView root, so the ids use
     * slots 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.popupImage, 1);
        viewsWithIds.put(R.id.popupTitle, 2);
        viewsWithIds.put(R.id.popupBody, 3);
        viewsWithIds.put(R.id.popupScroll, 4);
        viewsWithIds.put(R.id.popupContent, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;


    public ScrollCardBinding(DataBindingComponent view, View root) {
        this(view, root, mapBindings(view, root, 6, includes, viewsWithIds));
    }


    private ScrollCardBinding(
            DataBindingComponent vH, View view, Object[] objArr) {
        // The superclass order differs from slot order: popupTitle in slot 2 comes first, the root
        // in slot 0 second and popupImage in slot 1 last.
        super(vH, view, 0
                ,
                (TextView) objArr[2]
                , (CardView) objArr[0]
                , (LinearLayout) objArr[5]
                , (ScrollView) objArr[4]
                , (AppCompatTextView) objArr[3]
                , (ImageView) objArr[1]
        );
        // Only the root's tag is cleared here; the other views are found by id.
        cardView.setTag(null);


        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark the one pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // No expressions exist, so the pass only resets the flags that hasPendingBindings
            // checks.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

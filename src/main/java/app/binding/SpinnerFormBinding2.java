/*
 * Binds a form layout whose root LinearLayout holds a card, a label, a container, a caption, a
 * badge, a spinner and an icon, and passes them to SpinnerCardBinding3. The public constructor
 * maps the eight views once through mapBindings, and the private one casts each into place and
 * keeps the root. No variables or observers exist, so invalidateAll only schedules a pass that
 * clears the flag.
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

@SuppressWarnings("unchecked")
public class SpinnerFormBinding2 extends SpinnerCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to its slot in the mapBindings array. Slot 0 is the root, so the seven ids take
     * slots 1 to 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    static {
        viewsWithIds.put(R.id.formCard, 1);
        viewsWithIds.put(R.id.formLabel, 2);
        viewsWithIds.put(R.id.formContainer, 3);
        viewsWithIds.put(R.id.formCaption, 4);
        viewsWithIds.put(R.id.formBadge, 5);
        viewsWithIds.put(R.id.formSpinner, 6);
        viewsWithIds.put(R.id.formIcon, 7);
    }
    /**
     * Every bit is set until invalidateAll in the constructor replaces it.
     */
    private long dirtyFlags = -1;


    public SpinnerFormBinding2(DataBindingComponent view, View root) {
        this(view, root, mapBindings(view, root, 8, includes, viewsWithIds));
    }


    private SpinnerFormBinding2(
            DataBindingComponent vH, View view, Object[] objArr) {
        // The arguments follow the superclass's order, not slot order. For example, formIcon is
        // registered at slot 7 and becomes the first view argument, while formCard at slot 1 is
        // sixth.
        super(vH, view, 0
                ,
                (ImageView) objArr[7]
                , (TextView) objArr[2]
                , (ImageView) objArr[5]
                , (TextView) objArr[4]
                , (AppCompatSpinner) objArr[6]
                , (CardView) objArr[1]
                , (LinearLayout) objArr[3]
        );
        // The root is kept in this class because the superclass is given only the seven inner
        // views.
        root = (LinearLayout) objArr[0];
        this.root.setTag(null);


        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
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
            // There is nothing to bind, so resetting the flags under the lock is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

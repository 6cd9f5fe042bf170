/*
 * Binds a scrolling text card layout whose root view is the card itself, with no variables or
 * observed fields. mapBindings fills a six-slot array from the view tree; slot 0 is the root, and
 * it becomes the inherited card field. invalidateAll sets dirtyFlags and schedules a rebind.
 * executeBindings only resets dirtyFlags, so hasPendingBindings is false after the first pass.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card whose text sits inside a {@link android.widget.ScrollView}.
 * The card itself is the root view.
 */
public class ScrollCardScreenBinding extends ScrollCardViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // The slot numbers decide the casts below. For example, R.id.adDescription maps to 3 and
        // becomes the AppCompatTextView messageText, while R.id.goalsScrollView maps to 4 and
        // becomes scrollView.
        viewIndexMap.put(R.id.scrollCoverImage, 1);
        viewIndexMap.put(R.id.goalsToggle, 2);
        viewIndexMap.put(R.id.adDescription, 3);
        viewIndexMap.put(R.id.goalsScrollView, 4);
        viewIndexMap.put(R.id.goalsContainer, 5);
    }
    private long dirtyFlags = -1L;

    public ScrollCardScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIndexMap));
    }
    private ScrollCardScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate root layout field. bindings[0], the root, is passed as the
        // CardView, so the root view must be a CardView or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The tag is cleared on card because card is the root here. It has to happen after the
        // superclass constructor has stored the field.
        this.card.setTag(null);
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

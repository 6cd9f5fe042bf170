/*
 * Binds a layout with a tab strip and a ViewPager2 to TabPagerBinding, with no variables or
 * observed fields. mapBindings resolves three slots: the root LinearLayout in slot 0 and the two
 * widgets in slots 1 and 2. The constructor passes the pager first and the TabLayout second to the
 * superclass. It then tags the root and calls invalidateAll, whose single rebind only clears
 * dirtyFlags.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding with a {@link com.google.android.material.tabs.TabLayout}
 * and a {@link androidx.viewpager2.widget.ViewPager2}.
 */
public class TabPagerBinding2 extends TabPagerBinding{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // R.id.tabLayout maps to slot 1 and R.id.pager to slot 2, which is why bindings[2] is
        // passed first below.
        viewIndexMap.put(R.id.tabLayout, 1);
        viewIndexMap.put(R.id.pager, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIndexMap));
    }
    private TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the ViewPager2 before the TabLayout, the reverse of the slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root layout keeps a fixed string tag rather than being cleared, so any code that
        // reads this view's tag gets that string.
        this.rootLayout.setTag("test123");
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

/*
 * Binds a layout that hosts a FragmentContainerView, passing its seven mapped views to
 * AbstractFragmentHostBinding. No variables or observed fields exist, so the class only tracks
 * whether a rebind is pending. invalidateAll sets one bit and schedules a rebind, and
 * executeBindings clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.codesncoins.gimpact.R;

public class FragmentHostBinding extends AbstractFragmentHostBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// Ids fill slots 1–6, with navHostFragment at 6. Slot 0 is the root LinearLayout, which is
		// handed to the parent as footerLayout.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.view_id_42, 1);
		viewIdToIndex.put(R.id.view_id_33, 2);
		viewIdToIndex.put(R.id.view_id_28, 3);
		viewIdToIndex.put(R.id.view_id_63, 4);
		viewIdToIndex.put(R.id.view_id_19, 5);
		viewIdToIndex.put(R.id.navHostFragment, 6);
	}

	private long dirtyFlags = -1L;

	public FragmentHostBinding(DataBindingComponent bindingComponent, View root)
	{
		// Seven slots, indices 0 through 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
	}

	private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (LinearLayout) bindings[1],
				(ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[0],
				(FragmentContainerView) bindings[6], (ImageView) bindings[3],
				(TextView) bindings[2]);

		// footerLayout is slot 0, the root, so this clears the root's binding tag.
		this.footerLayout.setTag(null);
		
		setRootTag(root);

		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// The single flag bit; executeBindings resets it to 0.
			dirtyFlags = 1L;
		}

		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// True from construction or invalidateAll until the next executeBindings.
			if (this.dirtyFlags != 0)
				return true;
		}

		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}

/*
 * Binds a layout whose only view is a RecyclerView at the root, exposed through
 * RecyclerBaseBinding. With no ids, includes or variables, the binding only tracks a one-bit flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleListBinding extends RecyclerBaseBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * No id map is needed, because the single slot holds the root, found by its binding tag.
	 */
	private static final SparseIntArray viewIdToIndex = null;

	private long dirtyFlags = -1L;

	public SimpleListBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdToIndex));
	}

	private SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (RecyclerView) bindings[0]);

		// The root is the RecyclerView, so this clears the root's binding tag.
		this.recyclerView.setTag(null);
		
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
			// Stays set until executeBindings runs, so hasPendingBindings reports true meanwhile.
			dirtyFlags = 1L;
		}

		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// Nothing is bound, so clearing the flag is the whole rebind.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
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

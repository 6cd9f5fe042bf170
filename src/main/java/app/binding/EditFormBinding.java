/*
 * Binds an edit form layout with no variables, built on RecyclerEditPanelBinding. The public
 * constructor collects eight views through mapBindings. The private one casts seven of them into
 * the parent and keeps the root LinearLayout itself. After that, only a one-bit dirty flag
 * changes: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.codesncoins.gimpact.R;

public class EditFormBinding extends RecyclerEditPanelBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// Ids fill slots 1–7. Slot 0 is the root container, found by its binding tag, so the array
		// length passed below is 8.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.view_id_43, 1);
		viewIdToIndex.put(R.id.view_id_29, 2);
		viewIdToIndex.put(R.id.view_id_67, 3);
		viewIdToIndex.put(R.id.view_id_16, 4);
		viewIdToIndex.put(R.id.view_id_90, 5);
		viewIdToIndex.put(R.id.view_id_89, 6);
		viewIdToIndex.put(R.id.view_id_62, 7);
	}

	// views
	private final LinearLayout formContainer;

	/**
	 * All bits set until the constructor's invalidateAll replaces them with 1.
	 */
	private long dirtyFlags = -1L;

	public EditFormBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
	}

	private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots are passed out of order: slot 1, the edit text, is the last argument.
		super(bindingComponent, root, 0, (ImageView) bindings[2],
				(TextView) bindings[7], (RecyclerView) bindings[6],
				(TextView) bindings[5], (LinearLayout) bindings[3],
				(TextView) bindings[4], (AppCompatEditText) bindings[1]);

		this.formContainer = (LinearLayout) bindings[0];
		// Clears the binding tag that mapBindings used to locate this view.
		this.formContainer.setTag(null);
		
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
			dirtyFlags = 1L;
		}

		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			// No expressions are bound, so clearing the flag is the whole rebind.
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

/*
 * Binds a form layout with a spinner inside a card, built on AbstractCardSpinnerBinding. The
 * public constructor maps eight views. The private one casts seven of them into the parent and
 * keeps the root LinearLayout as its own field. No variables or observed fields exist, so a rebind
 * only clears the dirty bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.codesncoins.gimpact.R;

public class SpinnerFormBinding extends AbstractCardSpinnerBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// Ids fill slots 1–7; slot 0 is the root, found by binding tag.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.view_id_53, 1);
		viewIdToIndex.put(R.id.view_id_02, 2);
		viewIdToIndex.put(R.id.view_id_86, 3);
		viewIdToIndex.put(R.id.view_id_15, 4);
		viewIdToIndex.put(R.id.view_id_36, 5);
		viewIdToIndex.put(R.id.view_id_41, 6);
		viewIdToIndex.put(R.id.view_id_09, 7);
	}

	// views
	private final LinearLayout rootLayout;

	/**
	 * All bits set until the constructor's invalidateAll replaces them with 1.
	 */
	private long dirtyFlags = -1L;

	public SpinnerFormBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
	}

	private SpinnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The order follows the parent's parameters, not the slots: slot 7 is the first view
		// argument and slot 1, the card, the sixth.
		super(bindingComponent, root, 0, (ImageView) bindings[7],
				(TextView) bindings[2], (ImageView) bindings[5],
				(TextView) bindings[4], (AppCompatSpinner) bindings[6],
				(CardView) bindings[1], (LinearLayout) bindings[3]);

		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's binding tag after mapping.
		this.rootLayout.setTag(null);
		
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
			// Nothing is bound, so clearing the flag completes the rebind.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// True from construction or invalidateAll until executeBindings next runs.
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

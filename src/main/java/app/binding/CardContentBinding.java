/*
 * Binds a card layout that declares no variables, passing its typed views to
 * ScrollCardViewBinding. The public constructor maps the view tree into a six-slot array, and the
 * private one casts the views into the parent and marks everything dirty. onFieldChange,
 * setVariable and executeBindings do no view work, so a rebind only clears the single dirty bit
 * that hasPendingBindings reports.
 */
package app.binding;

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

import com.codesncoins.gimpact.R;

public class CardContentBinding extends ScrollCardViewBinding
{

	/**
	 * Null because this layout includes no other layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// Ids fill slots 1–5 of the six-slot array; slot 0 is the root card, which mapBindings
		// finds through its binding tag.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.view_id_10, 1);
		viewIdToIndex.put(R.id.view_id_20, 2);
		viewIdToIndex.put(R.id.view_id_56, 3);
		viewIdToIndex.put(R.id.view_id_69, 4);
		viewIdToIndex.put(R.id.view_id_88, 5);
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
	 */
	private long dirtyFlags = -1L;

	public CardContentBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
	}

	private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots follow the parent's parameter order, not their index: slot 2 is the first view
		// argument and slot 0, the card, the second.
		super(bindingComponent, root, 0, (TextView) bindings[2], (CardView) bindings[0],
				(LinearLayout) bindings[5], (ScrollView) bindings[4], (AppCompatTextView) bindings[3],
				(ImageView) bindings[1]);

		// Clears the binding tag that mapBindings used to locate the root card.
		this.card.setTag(null);
		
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
			// Bit 1 is the only flag. It stays set until executeBindings clears it, so
			// hasPendingBindings reports true in between.
			dirtyFlags = 1L;
		}

		// Schedules executeBindings, which here only clears the bit.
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

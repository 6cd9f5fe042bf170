/*
 * Binds a scrolling content layout that includes a nested layout, exposed here as a
 * ScrollDetailBinding. mapBindings binds the include into slot 7, and the constructor registers it
 * with setContainedBinding. Every lifecycle call is then forwarded to the child: invalidateAll
 * invalidates it, executeBindings runs its bindings, and hasPendingBindings also reports its
 * pending state. The outer layout declares no variables, so its own rebind only clears a single
 * dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.codesncoins.gimpact.R;

public class ScrollContentBinding extends ContentBaseBinding
{

	/**
	 * Eleven entries, one per slot 0–10; only slot 1 has includes.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// The layout included under slot 1, bottomContainer, is bound into slot 7 of the array.
		includes.setIncludes(1, new String[]{"norravia_v5_offer_item_in_pop_window"},
				new int[]{7}, new int[]{R.layout.norravia_v5_offer_item_in_pop_window});

		viewIdToIndex = new SparseIntArray();
		// Ids fill slots 3–6 and 8–10. Slots 0–2 are found by binding tag, and slot 7 comes from
		// the include table.
		viewIdToIndex.put(R.id.view_id_39, 3);
		viewIdToIndex.put(R.id.view_id_04, 4);
		viewIdToIndex.put(R.id.view_id_05, 5);
		viewIdToIndex.put(R.id.view_id_06, 6);
		viewIdToIndex.put(R.id.view_id_50, 8);
		viewIdToIndex.put(R.id.view_id_80, 9);
		viewIdToIndex.put(R.id.view_id_23, 10);
	}

	// views
	private final LinearLayout bottomContainer;
	private final ScrollDetailBinding includedLayout;

	private long dirtyFlags = -1L;

	public ScrollContentBinding(DataBindingComponent bindingComponent, View root)
	{
		// 11 matches the size given to IncludedLayouts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
	}

	private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (ImageView) bindings[9], (TextView) bindings[8],
				(View) bindings[3], (NestedScrollView) bindings[0], (View) bindings[6],
				(LinearLayout) bindings[2], (View) bindings[5], (View) bindings[4],
				(Button) bindings[10]);

		// scrollView is slot 0, the root. Its tag and those of the other tagged views are cleared
		// after mapping.
		this.scrollView.setTag(null);
		this.actionRow.setTag(null);

		this.bottomContainer = (LinearLayout) bindings[1];
		this.bottomContainer.setTag(null);

		this.includedLayout = (ScrollDetailBinding) bindings[7];
		// Registers the child so it runs under this binding's lifecycle.
		setContainedBinding(this.includedLayout);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1L;
		}

		// Invalidates the child first, so its rebind is already pending when this one runs.
		includedLayout.invalidateAll();
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}

		// Runs the child's pending bindings as part of this pass.
		executeBindingsOn(includedLayout);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}

		// The outer flag alone is not enough, because a child change can be pending while this
		// binding is clean.
		if (includedLayout.hasPendingBindings())
		{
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

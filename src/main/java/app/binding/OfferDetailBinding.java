/*
 * Binds an offer detail row to a ListRowModel.ListRowItem whose four LiveData values drive
 * visibility, loading and text. setModel, or setVariable, stores the item and schedules a rebind.
 * executeBindings then re-reads only the LiveData whose dirty bits are set, registers each one as
 * an observed field in slots 0–3, and passes it to BindingAdapters.Bindings. When a registered
 * LiveData changes, onFieldChange routes by slot to an onChange method that sets that value's bit.
 * Dirty bits are 1 loading state, 2 details, 4 title, 8 count, 16 model and 32 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.FlagIds;
import com.codesncoins.gimpact.R;

public class OfferDetailBinding extends ListRowBinding
{

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIdToIndex;

	static
	{
		// Ids fill slots 6–16. Slots 0–5 are the root and other views that mapBindings finds
		// through binding tags; the constructor clears those tags.
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.view_id_27, 6);
		viewIdToIndex.put(R.id.view_id_22, 7);
		viewIdToIndex.put(R.id.view_id_81, 8);
		viewIdToIndex.put(R.id.view_id_93, 9);
		viewIdToIndex.put(R.id.view_id_09, 10);
		viewIdToIndex.put(R.id.view_id_47, 11);
		viewIdToIndex.put(R.id.view_id_44, 12);
		viewIdToIndex.put(R.id.view_id_18, 13);
		viewIdToIndex.put(R.id.view_id_66, 14);
		viewIdToIndex.put(R.id.view_id_61, 15);
		viewIdToIndex.put(R.id.view_id_77, 16);
	}

	// views
	private final TextView titleText2;
	private final LinearLayout contentContainer;
	private final ProgressBar loadingBar;
	private final LinearLayout offerContainer;

	/**
	 * All bits set until the constructor's invalidateAll replaces them with 32.
	 */
	private long dirtyFlags = -1L;

	public OfferDetailBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdToIndex));
	}

	private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// 4 is the number of observed LiveData slots, matching the four cases in onFieldChange.
		super(bindingComponent, root, 4, (ImageView) bindings[10], (TextView) bindings[12],
				(TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[14],
				(ImageView) bindings[13], (ImageView) bindings[11], (TextView) bindings[8],
				(LinearLayout) bindings[6], (RecyclerView) bindings[16], (TextView) bindings[2],
				(AppCompatSpinner) bindings[9], (LinearLayout) bindings[1]);

		this.offerContainer = (LinearLayout) bindings[0];
		this.offerContainer.setTag(null);

		this.titleText2 = (TextView) bindings[3];
		this.titleText2.setTag(null);

		this.contentContainer = (LinearLayout) bindings[4];
		this.contentContainer.setTag(null);

		this.loadingBar = (ProgressBar) bindings[5];
		this.loadingBar.setTag(null);

		this.countText.setTag(null);
		this.rootLayout.setTag(null);
		
		setRootTag(root);

		invalidateAll();
	}

	//region setVariable
	@Override
	public void setModel(ListRowModel.ListRowItem model)
	{
		this.model = model;

		synchronized (this)
		{
			// Bit 16 is in every per-value mask (49, 50, 52, 56), so a new model makes
			// executeBindings re-read all four LiveData.
			dirtyFlags |= 16L;
		}

		// Notifies under the same id that setVariable accepts for the model.
		notifyPropertyChanged(FlagIds.enabledFlag);

		super.requestRebind();
	}
	//endregion

	private boolean onChangeLoadingState(LiveData<Boolean> data, int fieldId)
	{
		// Only a change reported with disabledFlag marks bit 1. Any other id returns false and
		// requests no rebind.
		if (fieldId == FlagIds.disabledFlag)
		{
			synchronized (this)
			{
				dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	private boolean onChangeDetails(LiveData<Boolean> data, int fieldId)
	{
		// Same rule as onChangeLoadingState, marking bit 2.
		if (fieldId == FlagIds.disabledFlag)
		{
			synchronized (this)
			{
				dirtyFlags |= 2L;
			}

			return true;
		}

		return false;
	}

	private boolean onChangeTitle(LiveData<String> data, int fieldId)
	{
		// Same rule, marking bit 4, which only the 52 mask picks up.
		if (fieldId == FlagIds.disabledFlag)
		{
			synchronized (this)
			{
				dirtyFlags |= 4L;
			}

			return true;
		}

		return false;
	}

	private boolean onChangeCount(LiveData<Boolean> data, int fieldId)
	{
		if (fieldId == FlagIds.disabledFlag)
		{
			// Same rule, marking bit 8 for the count value.
			synchronized (this)
			{
				dirtyFlags |= 8L;
			}

			return true;
		}

		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
				// Slot numbers match the updateLiveDataRegistration calls in executeBindings.
				return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
			case 1:
				return onChangeDetails((LiveData<Boolean>) object, fieldId);
			case 2:
				return onChangeTitle((LiveData<String>) object, fieldId);
			case 3:
				return onChangeCount((LiveData<Boolean>) object, fieldId);
		}

		// Slots outside 0–3 are ignored.
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 32 is in every mask below, so a full invalidation rebinds all four values even
			// before a model is set.
			dirtyFlags = 32L;
		}

		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;

		synchronized (this)
		{
			// Copies and clears the flags under the lock, so bits set during this pass wait for
			// the next rebind and are not lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		LiveData<Boolean> loadingState = null;
		LiveData<Boolean> details = null;
		LiveData<String> title = null;
		LiveData<Boolean> count = null;

		ListRowModel.ListRowItem model = this.model;
		Boolean boolValue = null;
		String stringValue = null;

		// 63 covers all six bits. For example, if only onChangeTitle set 4, only the 52 mask
		// (32|16|4) matches, and only the countText binding runs.
		if ((dirtyFlags & 63L) != 0)
		{
			if ((dirtyFlags & 49L) != 0) //LoadingState
			{
				// With no model, each LiveData stays null and null is what gets registered and
				// passed to the adapters.
				loadingState = (model != null) ? model.getLoadingState() : null;

				updateLiveDataRegistration(0, loadingState);

				if (loadingState != null)
					boolValue = loadingState.getValue();
			}

			if ((dirtyFlags & 50L) != 0) //Details
			{
				details = (model != null) ? model.getDetails() : null;

				updateLiveDataRegistration(1, details);

				if (details != null)
					boolValue = details.getValue();
			}

			if ((dirtyFlags & 52L) != 0) //Title
			{
				title = (model != null) ? model.getTitle() : null;

				updateLiveDataRegistration(2, title);

				if (title != null)
					stringValue = title.getValue();
			}

			if ((dirtyFlags & 56L) != 0) //Count
			{
				count = (model != null) ? model.getCount() : null;

				updateLiveDataRegistration(3, count);

				if (count != null)
					boolValue = count.getValue();
			}
		}

		// Adapters run only for values whose masks matched, and they receive the LiveData itself
		// rather than its current value.
		if ((dirtyFlags & 50L) != 0)
		{
			BindingAdapters.Bindings.bindDetailsVisibility(this.titleText2, details);
		}

		if ((dirtyFlags & 56L) != 0)
		{
			BindingAdapters.Bindings.bindCountVisibility(this.contentContainer, count);
		}

		if ((dirtyFlags & 49L) != 0)
		{
			BindingAdapters.Bindings.bindLoading(this.loadingBar, loadingState);
			// Loading state feeds two adapters, one for the progress bar and one for the root
			// layout.
			BindingAdapters.Bindings.bindLoadingEnabled(this.rootLayout, loadingState);
		}

		if ((dirtyFlags & 52L) != 0)
		{
			// The title LiveData is bound to countText.
			BindingAdapters.Bindings.bindText(this.countText, title);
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
	public boolean setVariable(int variableId, Object variable)
	{
		// Only FlagIds.enabledFlag is accepted; any other id returns false without changing state.
		if (FlagIds.enabledFlag != variableId) return false;
		setModel((ListRowModel.ListRowItem) variable);
		return true;
	}
}

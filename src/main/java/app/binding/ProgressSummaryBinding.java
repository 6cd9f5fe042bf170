/*
 * Keeps a progress summary row (an icon, a progress bar, a root layout and three text views) in
 * step with four LiveData values read from the inherited progressState. setProgressState and
 * setVariable store the state and mark it dirty. Observers on the four LiveData slots mark one bit
 * each when a value changes. executeBindings takes a snapshot of those bits, re-points each
 * observer at the current LiveData and passes the LiveData to BindingAdapters.Bindings methods.
 * The bits decide which groups of views are rebound, so a change to one value touches only the
 * views that show it.
 */
package app.binding;

import app.res2.FlagIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;

@SuppressWarnings("unchecked")
public class ProgressSummaryBinding extends ProgressLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table is needed: mapBindings reaches all six views into slots 0 to 5, with the
     * ConstraintLayout root in slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1;


    public ProgressSummaryBinding(DataBindingComponent view, View root) {
        this(view, root, mapBindings(view, root, 6, includes, viewsWithIds));
    }


    private ProgressSummaryBinding(
            DataBindingComponent vH, View view, Object[] objArr) {
        // The 4 reserves observer slots 0 to 3, the same ids that onFieldChange switches on and
        // that updateLiveDataRegistration uses.
        super(vH, view, 4
                ,
                (ImageView) objArr[1]
                , (LinearProgressIndicator) objArr[2]
                , (ConstraintLayout) objArr[0]
                , (TextView) objArr[5]
                , (TextView) objArr[4]
                , (TextView) objArr[3]
        );
        iconView.setTag(null);
        progressBar.setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        detailView.setTag(null);

        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit still rebinds everything, because each group mask (0x31, 0x32, 0x34,
            // 0x38) includes bit 5. For example, 0x20 & 0x34 gives 0x20, which is non-zero.
            dirtyFlags = 0x20L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case casts object
        // back to the LiveData type registered in that slot. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((LiveData<app.norravia.ThemeObject>) object, fieldId);
            case 1:
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeDataLoading((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(LiveData<app.norravia.ThemeObject> ObservableField, int fieldId) {
        // Only a change reported under FlagIds.disabledFlag marks bit 0. Returning true asks the
        // binding to schedule a rebind; any other fieldId is ignored.
        if (fieldId == FlagIds.disabledFlag) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(LiveData<Integer> ObservableInt, int fieldId) {
        // Follows the same rule as onChangeItem but marks bit 1, the accountPoints group.
        if (fieldId == FlagIds.disabledFlag) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataLoading(LiveData<Boolean> ObservableBoolean, int fieldId) {
        // Follows the same rule but marks bit 2, the loadingData group.
        if (fieldId == FlagIds.disabledFlag) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> ObservableInt, int fieldId) {
        // Follows the same rule but marks bit 3, the featuredItemStyle group.
        if (fieldId == FlagIds.disabledFlag) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<app.norravia.ThemeObject> itemLiveData = null;
        LiveData<Integer> count = null;
        LiveData<Boolean> loading = null;
        LiveData<String> detail = null;
        String detailText = null;
        app.norravia.ThemeObject item = null;
        Integer points = null;
        Boolean isLoading = null;
        // Reading the state into a local once means all four groups work from the same object
        // during this pass.
        ListRowModel.ProgressState progressState = this.progressState;
        // Any of bits 0 to 5 set means at least one group must look up its LiveData again.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Bit 0 (statusLabel changed), bit 4 (new progressState) or bit 5 (invalidateAll)
            // selects this group.
            if ((dirtyFlags & 0x31L) != 0) {


                if (progressState != null) {

                    // read progressState.statusLabel
                    itemLiveData = progressState.statusLabel();
                }
                // This runs even when itemLiveData is null, so slot 0 stops observing the old
                // LiveData after progressState is cleared.
                updateLiveDataRegistration(0, itemLiveData);


                if (itemLiveData != null) {

                    // read progressState.statusLabel.getValue()
                    item = itemLiveData.getValue();
                }


            }
            // Bits 1, 4 or 5 select the accountPoints group. For example, flags of 0x2 from
            // onChangeCount reach only this block and its matching block in the update step.
            if ((dirtyFlags & 0x32L) != 0) {


                if (progressState != null) {

                    // read progressState.accountPoints
                    count = progressState.accountPoints();
                }
                updateLiveDataRegistration(1, count);


                if (count != null) {

                    // read progressState.accountPoints.getValue()
                    points = count.getValue();
                }


            }
            // Bits 2, 4 or 5 select the loadingData group, which is observed in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {


                if (progressState != null) {

                    // read progressState.loadingData
                    loading = progressState.getLoadingData();
                }
                updateLiveDataRegistration(2, loading);


                if (loading != null) {

                    // read progressState.loadingData.getValue()
                    isLoading = loading.getValue();
                }


            }
            // Bits 3, 4 or 5 select the featuredItemStyle group, which is observed in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {


                if (progressState != null) {

                    // read progressState.featuredItemStyle
                    detail = progressState.featuredItemStyle();
                }
                updateLiveDataRegistration(3, detail);


                if (detail != null) {

                    // read progressState.featuredItemStyle.getValue()
                    detailText = detail.getValue();
                }


            }

        }
        // The update step reuses the same masks, so only groups whose LiveData was just looked up
        // are applied. The adapters receive the LiveData itself, which is null when progressState
        // is null.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.Bindings.bindIcon(this.iconView, itemLiveData);
            BindingAdapters.Bindings.bindProgress(this.progressBar, itemLiveData);
            BindingAdapters.Bindings.bindStatusBar(this.rootLayout, itemLiveData);
            BindingAdapters.Bindings.bindTextView(this.titleView, itemLiveData);
            BindingAdapters.Bindings.bindTextView(this.subtitleView, itemLiveData);
            BindingAdapters.Bindings.bindTextView(this.detailView, itemLiveData);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The progress bar is also rebound by the statusLabel group, so both bit 0 and bit 1
            // reach it.
            BindingAdapters.Bindings.bindLinearProgressPoints(this.progressBar, count);
            BindingAdapters.Bindings.bindTextPoints(this.subtitleView, count);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.Bindings.bindStyleRecast(this.rootLayout, loading);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.Bindings.bindTextStyling(this.detailView, detail);
        }
    }
    /* flag mapping
        flag 0 (0x1L): progressState.statusLabel
        flag 1 (0x2L): progressState.accountPoints
        flag 2 (0x4L): progressState.loadingData
        flag 3 (0x8L): progressState.featuredItemStyle
        flag 4 (0x10L): progressState
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public void setProgressState(ListRowModel.ProgressState progressState) {

        // The field is set before the flag so that the next executeBindings reads the new state.
        // Bit 4 alone reruns all four groups.
        this.progressState = progressState;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies property listeners under FlagIds.enabledFlag, the same id that setVariable
        // accepts.
        notifyPropertyChanged(FlagIds.enabledFlag);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is declined with false. For the matching id the cast means an object of
        // another type throws ClassCastException.
        if (FlagIds.enabledFlag != variableId) return false;
        setProgressState((ListRowModel.ProgressState) variable);
        return true;
    }
}

package app.session2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

/*
    This object manages the app's update state using the observer pattern.
    It holds the current [AppUpdateState] and exposes it via an observable object.
    This allows other parts of the app to react to changes in update status.

    The private val mutableState is the mutable instance that can be manipulated using the setState function
    The state instance is the read-only view of mutableState
 */
object AppUpdateStateHolder {
    /**
     * Starts at UnknownState, so currentState is never null before the first setState call and
     * observers get UnknownState first.
     */
    private val mutableState = MutableLiveData<AppUpdateState>(UnknownState)
    val state: LiveData<AppUpdateState> = mutableState

    val currentState get() = state.value
    /**
     * Every change goes through this holder; callers only see the read-only state.
     */
    fun setState(newState: AppUpdateState) { mutableState.postValue(newState) }
}

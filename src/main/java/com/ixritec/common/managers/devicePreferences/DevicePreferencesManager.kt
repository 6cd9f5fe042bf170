/*
 * Holds process-wide state as LiveData: the current language, pushed by ChangeLangReceiver, and
 * whether the app process is in the foreground. Foreground tracking starts only after
 * observeProcessLifecycle registers this object with ProcessLifecycleOwner; until then activeData
 * holds no value.
 */
package com.ixritec.common.managers.devicePreferences

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

object DevicePreferencesManager : DefaultLifecycleObserver {

    private val languageLiveData = MutableLiveData<String>()
    val languageData: LiveData<String> = languageLiveData

    // Tracks the process lifecycle state reported by ProcessLifecycleOwner.
    private val activeLiveData = MutableLiveData<Boolean>()
    val activeData: LiveData<Boolean> = activeLiveData

    fun observeProcessLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Taking a ChangeLangReceiver parameter limits callers to that receiver.
     */
    fun setLanguage(sender: ChangeLangReceiver, newLang: String) {
        // Assigning value must happen on the main thread, where onReceive runs.
        languageLiveData.value = newLang
    }

    override fun onStart(owner: LifecycleOwner) {
        activeLiveData.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        activeLiveData.value = false
    }
}

/*
 * Holds signup and update results as LiveData and reloads the profile through Network2 on
 * IO-dispatched coroutines, passing each response through ApiResultMapper before posting it.
 * Automatic refreshes need observeSettings to run first. It attaches observers that call
 * updateProfile when the active flag or reachability emits true, or when the language changes, but
 * only while a non-blank session id exists.
 */
package profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

import prefs.ChestTimer

import app.network.NetworkMonitor
import app.network2.Network2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import com.ixritec.common.network.models.main.MainUserResponse

import retrofit2.Response

object ProfileManager {
    /**
     * The explicit getter name avoids a JVM signature clash with the getSignupResult function
     * below, which exposes the same object as read-only LiveData.
     */
    @get:JvmName("signupResultData")
    var signupResult = MutableLiveData<SignupResponse?>()
        private set
    @get:JvmName("updateResultData")
    var updateResult = MutableLiveData<UpdateResponse?>()
        private set
    /**
     * Launches already run on the IO dispatcher, so the nested withContext(Dispatchers.IO) calls
     * do not switch threads.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    // Refresh the profile once this preference turns true
    private val onAuthChanged = Observer<Boolean> { loggedIn: Boolean -> refreshIfLoggedIn(loggedIn) }
    private val onSettingChanged = Observer<Boolean> { reachable: Boolean -> refreshOnSettingChange(reachable) }
    // Refresh the profile when the language changes
    private val languageListener = Observer<String> { newLang ->
        if (isLoggedIn()) {
            updateProfile()
        }
    }

    private fun refreshIfLoggedIn(loggedIn: Boolean) {
        // Every true emission triggers a refresh, not only a change from false, and false is
        // ignored.
        if (loggedIn != true) return
        if (isLoggedIn()) {
            updateProfile()
        }
    }

    private fun refreshOnSettingChange(reachable: Boolean) {
        if (reachable != true) return
        if (isLoggedIn()) {
            updateProfile()
        }
    }

    private fun isLoggedIn(): Boolean {
        val token = ChestTimer.activeSessionId.getValue()
        // Null, empty or whitespace-only ids such as "  " count as logged out.
        return !(token == null || token.isBlank())
    }

    private fun postSignup(response: Response<out MainUserResponse?>?) {
        // postValue lets background coroutines publish; if several posts arrive before the main
        // thread runs, observers see only the last one.
        signupResult.postValue(ApiResultMapper.toSignupResponse(response))
    }

    private fun postUpdate(response: Response<out MainUserResponse?>?) {
        updateResult.postValue(ApiResultMapper.toUpdateResponse(response))
    }

    fun getUpdateResult(): LiveData<UpdateResponse?> {
        return updateResult
    }

    fun signup(params: Map<String, String>) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val response = Network2.signUp(params)
                postUpdate(response)
            }
        }
    }

    fun getSignupResult(): LiveData<SignupResponse?> {
        return signupResult
    }

    /**
     * Observes the preference and network flags and the language, each of which
     * can trigger a profile refresh.
     */
    fun observeSettings() {
        val devicePreferencesManager = DevicePreferencesManager
        // observeForever ignores a repeat registration of the same observer, so calling this twice
        // adds no duplicates, and these observers stay attached regardless of any lifecycle.
        devicePreferencesManager.activeData.observeForever(onAuthChanged)
        NetworkMonitor.reachableLiveData.observeForever(onSettingChanged)
        devicePreferencesManager.languageData.observeForever(languageListener)
    }

    /** Clears both cached results. */
    fun clearResults() {
        // setValue must be called on the main thread, unlike the postValue calls used by the
        // network paths.
        signupResult.setValue(null as SignupResponse?)
        updateResult.setValue(null as UpdateResponse?)
    }

    /** Reloads the profile and posts the result. */
    fun updateProfile() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val response = Network2.updateUser(true, true, true)
                postSignup(response)
            }
        }
    }
}

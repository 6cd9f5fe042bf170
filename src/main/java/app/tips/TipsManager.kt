/*
 * Fetches account and general tip lists together from the network, caches them in fields for
 * synchronous reads and posts them to LiveData. After registerListeners, language changes and
 * profile updates trigger a refetch only while ChestTimer holds a non-blank session id; profile
 * updates also need the selected pay system's tip ids to have changed.
 */
package app.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import com.ixritec.common.network.models.tips.TipItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.data
import app.network2.Network2
import profile.ProfileManager
import profile.UpdateResponse
import prefs.ChestTimer

object TipsManager {

    private val accountTipsData = MutableLiveData<List<TipItem>>()
    private val generalTipsData = MutableLiveData<List<TipItem>>()

    private var accountTips = listOf<TipItem>()

    private var generalTips = listOf<TipItem>()

    /**
     * Pay-system tip ids seen on the last profile update; -1 and null stand for no selected pay
     * system, which is also the starting state.
     */
    private var lastSelectedIndex = -1
    private var lastSelectedId: Int? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    val accountTipsLiveData: LiveData<List<TipItem>> = accountTipsData
    val generalTipsLiveData: LiveData<List<TipItem>> = generalTipsData

    private val languageListener = Observer<String> {
        onLanguageChanged(it)
    }
    private val userListener = Observer<UpdateResponse?> {
        onUserUpdate(it)
    }

    /**
     * LiveData requires observeForever to be called on the main thread.
     */
    fun registerListeners() {
        DevicePreferencesManager.languageData.observeForever(languageListener)
        ProfileManager.updateResult.observeForever(userListener)
    }

    private fun onLanguageChanged(newLang: String) {
        if (hasActiveSession()) {
            updateAccountTip()
        }
    }

    private fun onUserUpdate(updateResponse: UpdateResponse?) {
        // hasActiveSession is checked first, so without a session the stored ids are not refreshed
        // and the next update compares against older values.
        if (hasActiveSession() && updateResponse?.hasPaySystemChanged() == true) {
            updateAccountTip()
        }
    }

    fun updateAccountTip() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // A null response or null data yields empty lists, which are still posted;
                // postValue is used because this runs off the main thread.
                val tipsResponse = Network2.getTipItems()?.data

                accountTips = tipsResponse?.tips?.let { toTipItems(it) }.orEmpty()

                generalTips = tipsResponse?.extraTips?.let { toTipItems(it) }.orEmpty()

                accountTipsData.postValue(accountTips)

                generalTipsData.postValue(generalTips)
            }
        }
    }

    fun hasAccountTips(): Boolean {
        return accountTips.isNotEmpty()
    }

    private fun hasActiveSession(): Boolean = !ChestTimer.activeSessionId.value.isNullOrBlank()

    private fun UpdateResponse.hasPaySystemChanged(): Boolean {
        val userResponse = data
        val paySystemId = userResponse?.user?.paySystemId
        val systems = data?.paySystems
        // Example: stored ids -1 and null, user's pay system has tipId 5 and no extraTipId, so
        // this returns true and stores 5; an identical next update returns false.
        val newSelectedPaySystem = systems?.find { dto -> paySystemId != null && dto.id == paySystemId }

        val result = (lastSelectedIndex != (newSelectedPaySystem?.tipId ?: -1)
            || lastSelectedId != newSelectedPaySystem?.extraTipId)

        lastSelectedIndex = (newSelectedPaySystem?.tipId ?: -1)
        lastSelectedId = newSelectedPaySystem?.extraTipId

        return result
    }

    private fun toTipItems(list: List<TipItemDto>): List<TipItem> {
        // First true flag wins (title, subtitle, separator, bullet, image); unflagged entries are
        // dropped, and a null value on any kind but separator throws.
        return list.mapNotNull {
            when {
                it.isTitle -> TipTitleItem(it.value!!)
                it.isSubtitle -> TipSubtitleItem(it.value!!)
                it.isSeparator -> TipSeparatorItem()
                it.isBullet -> TipBulletItem(it.value!!)
                it.isImage -> TipImageItem(it.value!!)
                else -> null
            }
        }
    }
}

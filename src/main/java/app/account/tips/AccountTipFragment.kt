/*
 * Adds payment-system tips to the withdrawal screen. It opens a tip video once when a system is
 * selected, shows the registered tip dialog for XML-defined systems, and puts a video URL on the
 * tip list title. Two lazy values read the AccountTipStyle attributes once per fragment instance:
 * whether tips are on, and which tip id to show. onPaySystemSelected and showTipList also run the
 * parent implementation; onXmlPaySystemSelected does not.
 */
package app.account.tips

import navigation.navigateToActivityWithUrl
import app.network.config.MessageFormatter
import prefs.Balance
import app.tips.TipTitleItem
import app.ui.attrs.StyleableAttrIds
import app.util.AppUtils
import com.codesncoins.gimpact.R

class AccountTipFragment : WithdrawalFragment() {

    /**
     * Null when no entry in tips has the styled id, and then onXmlPaySystemSelected shows nothing.
     */
    private val tipItem by lazy {
        val typedArray =
            requireContext().theme.obtainStyledAttributes(R.style.AccountTipStyle, StyleableAttrIds.accountTip)
        // Style attribute index 1 holds the tip id, defaulting to TutorialTip when unset.
        val typeId = typedArray.getInt(1, TutorialTip.id)
        tips.firstOrNull { it.id == typeId }
    }

    /**
     * Tips are off when attribute 0 is unset.
     */
    private val tipEnabled by lazy {
        requireContext().theme.obtainStyledAttributes(R.style.AccountTipStyle, StyleableAttrIds.accountTip)
            .getBoolean(0, false)
    }

    override fun onPaySystemSelected(id: Long) {
        super.onPaySystemSelected(id)
        // The Balance flag is set right after the video is opened, so every later selection of any
        // system with a video skips it.
        if (tipEnabled) {
            //проверяем, не видели ли пользователь видео раньше, если нет - показываем оное
            getSelectedPaySystem().meta?.let { meta ->
                meta.youtubeTipVideo?.let { videoLink ->
                    if (Balance.isUserWatchSteamBlitzWithdrawInfo.getBoolean() != true) {
                        navigateToActivityWithUrl(
                            this, MessageFormatter.formatYoutubeVideoUrl(videoLink)
                        )
                        Balance.isUserWatchSteamBlitzWithdrawInfo.setBoolean(true)
                    }
                }
            }
        }
    }

    override fun onXmlPaySystemSelected() {
        tipItem?.show(this)
    }

    override fun showTipList() {
        if (tipEnabled) {
            // Only the first TipTitleItem in extraTips gets the link.
            val tipTitle = extraTips.filterIsInstance<TipTitleItem>().firstOrNull()
            // The link is kept only for a system language of "ru" and a non-blank value. For
            // example, "en" gives null, and that null replaces any URL the title already had.
            var videoLink =
                getSelectedPaySystem().meta?.youtubeTipVideo
                    ?.takeIf { AppUtils.getSystemLanguage().equals("ru", ignoreCase = true) }
                    ?.takeIf { it.isNotBlank() }

            if (videoLink != null) {
                videoLink = MessageFormatter.formatYoutubeVideoUrl(videoLink)
            }
            tipTitle?.url = videoLink
        }
        super.showTipList()
    }
}

/*
 * Builds the user-facing text shown across the app by loading a string resource through
 * ResourceHelper and filling its placeholders with values from the app.session helpers,
 * AppConfigStore, the user profile and the caller's arguments. The object holds no state of its
 * own, so calls can come in any order, but several texts depend on values read at call time, such
 * as the TipController pay-system flags and the stored game name. Amounts kept in hundredths are
 * converted by toCurrencyValue before display. formatCurrencyAmount picks the currency word form
 * for the roll and payout texts, and the withdrawal reason extension routes to the ban and fraud
 * formatters.
 */
package app.network.config

import app.games.settings.formatPoints
import app.games.settings.getCurrencyName
import app.session.MainUserHelper
import app.session.UserSession
import app.session.formatAmount
import app.session.formatCount
import app.session.formatCountLabel
import app.session.formatHundredCount
import app.session.formatHundredLabel
import app.session.formatSum
import app.session.getAppName
import app.session.getCurrencyPlural
import app.session.getCurrencyPluralOrDefault
import app.session.getCurrencyWord
import app.session.getGameTitle
import app.session.getInviteCurrencyText
import app.session.getManyCurrency
import app.session.getSupportEmail
import app.session.getUsernameLabel
import app.session.hasLocalization
import app.util.ResourceHelper
import app.config2.AppConfigStore
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import prefs.Balance
import java.util.Date

object MessageFormatter {

    // ═══════════════════════════════════════════════════════
    // INTERNAL HELPERS
    // ═══════════════════════════════════════════════════════

    // A feminine currency name takes its bare form for counts ending in 1 (except 11)
    private fun formatCurrencyAmount(amount: Int, showAmount: Boolean = true): String {
        val store = AppConfigStore
        // For example, 21 and 101 take the first branch because they end in 1 and not in 11. 11
        // and 111 end in 11 and fall through to formatCount.
        return if (store.isCurrencyNameFeminine && amount % 10 == 1 && amount % 100 != 11) {
            // With showAmount false only the word is returned, so a caller that prints the number
            // itself does not get it twice.
            if (showAmount) "$amount ${getCurrencyPluralOrDefault()}" else getCurrencyPluralOrDefault()
        } else {
            formatCount(amount, showAmount)
        }
    }

    /**
     * The three values go into the format in seconds, minutes, hours order, so the resource's
     * placeholders must follow that order.
     */
    fun formatPromoTimer(seconds: Long, minutes: Long, hours: Long): String =
        ResourceHelper.getStringFormatted(R.string.game_info_promo_timer_text, seconds, minutes, hours)

    fun formatLeaderboardHint(points: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_main_info_leaderboard_hint_text, formatPoints(points))

    fun formatCompleteTitle(scoreCount: Int, scoreWinCount: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_popup_complete_title, scoreCount, scoreWinCount)

    /**
     * The sum goes through formatSum, while the range text is inserted exactly as given.
     */
    fun formatBlackmarketWinTitle(boughtRangeText: String?, sum: Int): String =
        ResourceHelper.getStringFormatted(R.string.blackmarket_roll_card_win_main_title, boughtRangeText,
            formatSum(sum))

    fun formatStreamInstruction(): String =
        ResourceHelper.getStringWithArgs(R.string.dalnodor_how_to_start_stream_instruction_eighth, getGameTitle())

    /**
     * When hasLocalization is false this returns null rather than a fallback, so callers must
     * handle a missing label. Otherwise the whole filled text, currency word included, is
     * uppercased.
     */
    fun formatOffersButton(): String? =
        if (hasLocalization()) ResourceHelper.getStringFormatted(R.string.main_menu_offers_button, getCurrencyWord()).uppercase() else null

    /**
     * The nullable block count is passed through unchanged, and the result is uppercased after the
     * currency name is filled in.
     */
    fun formatTopUserScope(currencyCount: Int, blocksCount: Int?): String =
        ResourceHelper.getStringFormatted(R.string.game_top_user_scope, currencyCount, blocksCount, getCurrencyName()).uppercase()

    fun formatPlayerScore(score: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_player_toolbar_score_text, score)

    fun formatInsufficientButton(): String =
        ResourceHelper.getStringWithArgs(R.string.blackmarket_roll_card_insufficiently_button_text, getCurrencyPluralOrDefault())

    fun formatAccountsLimit(): String =
        ResourceHelper.getStringFormatted(R.string.main_accounts_limit_exceeded_message, formatHundredCount())

    fun formatDidntGetCoins(): String =
        ResourceHelper.getStringFormatted(R.string.support_didnt_get_coins_message, getAppName(), getManyCurrency())

    fun formatPrivonorHowMuch(): String =
        ResourceHelper.getStringFormatted(R.string.support_faq_privonor_how_much_could_get_question, formatHundredCount())

    // Converts an amount in hundredths: precision 0 drops the fraction, 1 keeps one decimal
    fun toCurrencyValue(amount: Long, precision: Int): Double =
        when (precision) {
            // Integer division truncates toward zero before the conversion. 1234 gives 12.0 at
            // precision 0, 123 / 10.0 = 12.3 at precision 1, and 12.34 for any other precision.
            0 -> (amount / 100).toDouble()
            1 -> (amount / 10) / 10.0
            else -> amount / 100.0
        }

    /**
     * The percent sign is appended here, so 35 is inserted as "35%".
     */
    fun formatWinChance(chance: Int): String =
        ResourceHelper.getStringWithArgs(R.string.blackmarket_win_chance_text, "$chance%")

    fun formatDalnodorTitle(): String =
        ResourceHelper.getStringFormatted(R.string.dalnodor_main_title, getGameTitle(), getCurrencyPlural())

    fun formatYoutubeVideoUrl(identifier: String): String =
        ResourceHelper.getStringFormatted(R.string.main_youtube_video_url_mask, identifier)

    fun formatInviteInfo(referralPercent: String): String {
        // This extra word comes from its own resource and fills the last placeholder after the
        // currency text.
        val whichWord = ResourceHelper.getString(R.string.invite_info_message_which_ru_word)
        return ResourceHelper.getStringFormatted(R.string.invite_info_message, getGameTitle(), referralPercent,
            getAppName(), getInviteCurrencyText(), whichWord)
    }

    fun formatBalance(userProfile: UserSession): String {
        // The balance is stored in hundredths and truncated to one decimal, so 1234 becomes 12.3.
        // String.format then uses the default locale, which can turn the decimal point into a
        // comma.
        val balance = userProfile.balance?.let { toCurrencyValue(it, 1) }
        return String.format("%.1f", balance)
    }

    // In extra mode the completed count is shown past the regular missions
    fun formatMissionsCounter(completedCount: Int?, missionsCount: Int, extraMissionsCount: Int, isExtra: Boolean): String {
        val stringId = if (isExtra) R.string.game_main_item_extra_missions_counter else R.string.game_main_item_missions_counter
        val totalCount = if (isExtra) extraMissionsCount else missionsCount
        // For example, 12 completed with 10 regular and 5 extra missions shows 2 of 5 in extra
        // mode. A null completed count stays null in both modes.
        val shownCount = if (isExtra) completedCount?.minus(missionsCount) else completedCount
        return ResourceHelper.getStringFormatted(stringId, shownCount, totalCount)
    }

    fun formatChestTitle(balance: Long): String =
        ResourceHelper.getStringFormatted(R.string.chest_main_title, "**$balance", "${formatHundredLabel()}**")

    fun formatInsufficientTitle(): String =
        ResourceHelper.getStringFormatted(R.string.blackmarket_roll_card_insufficiently_main_title, formatHundredCount())

    /**
     * Returns how much is still missing to reach the minimum sum, never below zero. Balance 850
     * (8.5) against minSum "10" gives "1.5". Balance 1500 (15.0) gives -5.0, which is clamped to
     * "0.0". The result is null when the balance is null, minSum is null or minSum is not a
     * number.
     */
    fun formatRemainingBalance(userProfile: UserSession): String? {
        val balance = userProfile.balance
        if (balance != null) {
            val balanceValue = toCurrencyValue(balance, 1)
            val minSum = userProfile.minSum
            if (minSum != null) {
                val minSumValue = minSum.toDoubleOrNull()
                if (minSumValue != null) {
                    val remaining = (minSumValue - balanceValue).coerceAtLeast(0.0)
                    return String.format("%.1f", remaining)
                }
            }
        }
        return null
    }

    // ═══════════════════════════════════════════════════════
    // ENUM-ROUTED FORMATS
    // ═══════════════════════════════════════════════════════

    fun WithdrawalNotReadyReason.getWithdrawalNotReadyMessage(): String =
        when (this) {
            // IP, account and game-name bans all produce the same text from formatBanAccount.
            WithdrawalNotReadyReason.IP_BANNED,
            WithdrawalNotReadyReason.ACCOUNT_BANNED -> formatBanAccount()

            WithdrawalNotReadyReason.GAME_NAME_BANNED -> formatBanAccount()
            WithdrawalNotReadyReason.FRAUD_ALERT -> formatGeoFraud()
            WithdrawalNotReadyReason.INVALID_PAYSYSTEM -> ResourceHelper.getString(R.string.payouts_invalid_paysystem_message)
            WithdrawalNotReadyReason.WITHDRAWAL_LIMIT_EXCEPTION -> ResourceHelper.getString(R.string.payouts_limit_exceeded_error_message)
            // This builds the same text with the same arguments as formatSpecifyUsername.
            WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> ResourceHelper.getStringWithArgs(
                R.string.main_event_withdrawal_failed_specify_username_message,
                getManyCurrency(), getUsernameLabel(), getGameTitle()
            )
        }

    fun formatRestartSubtitle(restartWaitingSeconds: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_popup_restart_subtitle, restartWaitingSeconds)

    /**
     * The TipController flag is read on every call, so the choice between the username-only and
     * the username-or-server wording follows its current value.
     */
    fun formatUsernameEditing(minSumText: String?) =
        ResourceHelper.getStringFormatted(
            if (TipController.hasMultiplePaySystems)
                R.string.account_username_or_server_editing_message
            else
                R.string.account_username_editing_message,
            minSumText, getCurrencyPluralOrDefault()
        )

    fun formatLotteryPrize(lotteryPrizeName: String, hundredRewardValue: Int): String {
        // The map is rebuilt on each call, and only the string id is used. The drawable half of
        // each pair is discarded.
        val prizeLabelsMap = mutableMapOf<String, Pair<Int, Int>>()
        prizeLabelsMap["NO_PRIZE"] = R.string.chest_no_prize_message to R.drawable.chest_empty
        prizeLabelsMap["SMALL_PRIZE"] =
            R.string.chest_win_congratulations_message to R.drawable.chest_some_money
        prizeLabelsMap["MEDIUM_PRIZE"] =
            R.string.chest_win_congratulations_message to R.drawable.chest_some_money
        prizeLabelsMap["BIG_PRIZE"] =
            R.string.chest_win_congratulations_message to R.drawable.chest_some_money
        prizeLabelsMap["JACKPOT"] =
            R.string.chest_win_congratulations_message to R.drawable.chest_jack_pot

        // A prize name missing from the map makes the !! throw a NullPointerException.
        val (stringId, _) = prizeLabelsMap[lotteryPrizeName]!!
        // The reward count fills two placeholders: once as the raw number and once through
        // formatCount without the amount, which supplies only the matching word.
        return ResourceHelper.getStringFormatted(stringId, hundredRewardValue,
            formatCount(hundredRewardValue, false))
    }

    fun formatInvalidUsername(gameName: String? = null): String {
        val stringId = if (TipController.hasMultiplePaySystems)
            R.string.main_event_withdrawal_failed_invalid_username_or_server_message
        else
            R.string.main_event_withdrawal_failed_invalid_username_message
        // The name falls back in order: the argument, then the stored Balance game name, then the
        // generic username label.
        val displayName = gameName
            ?: Balance.gameName.string
            ?: getUsernameLabel()
        return ResourceHelper.getStringFormatted(stringId, getCurrencyPluralOrDefault(), displayName, getGameTitle())
    }

    /**
     * minWinPrize goes through formatCurrencyAmount so the currency word agrees with the number,
     * and the chance gets a percent sign as in formatWinChance.
     */
    fun formatRollConfirmation(minWinPrize: Int, winChance: Int): String =
        ResourceHelper.getStringFormatted(
            R.string.blackmarket_roll_card_confirmation,
            formatCurrencyAmount(minWinPrize),
            "$winChance%"
        )

    fun formatDiamondTaskReward(): String =
        ResourceHelper.getStringFormatted(R.string.onb_diamond_task_reward, formatCountLabel(25000, false))

    fun formatCashbackNotReady(percent: Int): String =
        ResourceHelper.getStringFormatted(R.string.cashback_not_ready_error_text, percent)

    fun formatStreamInstructionSixth(): String =
        ResourceHelper.getStringWithArgs(R.string.dalnodor_how_to_start_stream_instruction_sixth, getGameTitle())

    fun formatRoyalTaskReward(): String =
        ResourceHelper.getStringFormatted(R.string.onb_royal_task_reward, formatCountLabel(7000, false))

    fun formatBanAccount(): String =
        ResourceHelper.getStringFormatted(R.string.main_event_ban_account_message, getSupportEmail())

    fun formatEmptyItems(userProfileModel: UserSession?): String {
        val minSum = userProfileModel?.minSum?.toDouble()?.toInt()
        // The asterisks are split across the amount and the label in the same way as in
        // formatChestTitle.
        return ResourceHelper.getStringFormatted(
            R.string.payouts_empty_items_message,
            "**$minSum", "${formatHundredLabel()}**"
        )
    }

    fun formatUsernameNotChanged(): String =
        ResourceHelper.getStringFormatted(R.string.account_username_not_changed_message, getGameTitle(), getUsernameLabel())

    fun formatBlackmarketTitle(sumLimit: Int): String =
        ResourceHelper.getStringWithArgs(R.string.blackmarket_main_title, formatSum(sumLimit))

    fun formatGamesSubtitle(): String =
        ResourceHelper.getStringFormatted(R.string.game_main_games_subtitle_text, getCurrencyName())

    fun formatOfferwallsHint(): String =
        ResourceHelper.getStringFormatted(R.string.offerwalls_hint_button, getManyCurrency())

    fun formatInviteSubtitle(userProfileModel: UserSession?): String =
        ResourceHelper.getStringFormatted(R.string.main_menu_invite_subtitle, getManyCurrency(), userProfileModel!!.gainedRef)

    fun formatTopBlankIconPostfix(currencyCount: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_top_blank_icon_postfix_text, currencyCount)

    fun formatUsernameNotValid(): String =
        ResourceHelper.getStringFormatted(R.string.account_username_not_valid_message, getGameTitle(), getUsernameLabel())

    fun formatPrivacyTerms(): String =
        ResourceHelper.getStringFormatted(
            R.string.main_base_privacy_policy_terms_of_use_check_label,
            getAppName(),
            "https://api.rewards.example/app/privacy-policy",
            "https://api.rewards.example/app/agreement"
        )

    fun formatPlatinumTaskReward(): String =
        ResourceHelper.getStringFormatted(R.string.onb_platinum_task_reward, formatCountLabel(12500, false))

    fun formatDalnodorTopText(): String =
        ResourceHelper.getStringFormatted(R.string.dalnodor_top_text, 10)

    fun formatPromoCode(): String =
        ResourceHelper.getStringFormatted(R.string.enter_code_promo_code_label, getCurrencyPluralOrDefault(),
            ResourceHelper.getString(R.string.enter_code_promo_code_label_bonus_ru_word))

    fun formatDidntGetReward(): String =
        ResourceHelper.getStringFormatted(R.string.support_didnt_get_reward, getCurrencyPluralOrDefault())

    fun formatPrivonorWarning(minContentRewardAmount: Double): String =
        ResourceHelper.getStringFormatted(
            R.string.offerwalls_privonor_warning_message,
            getCurrencyPluralOrDefault(), formatHundredCount(),
            formatAmount(minContentRewardAmount, false)
        )

    fun formatDidntGetRewardCode(): String =
        ResourceHelper.getStringFormatted(R.string.support_didnt_get_reward,
            ResourceHelper.getString(R.string.support_code))

    fun formatFrequencyComplete(frequency: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_popup_frequency_complete_title, frequency)

    fun formatHoursMask(hours: Long): String =
        ResourceHelper.getStringFormatted(R.string.main_widget_hours_mask_label, hours)

    fun formatInviteTitle(): String? =
        if (hasLocalization()) ResourceHelper.getStringFormatted(R.string.main_menu_invite_title, getManyCurrency()) else null

    fun formatInviteCodeLabel(): String =
        ResourceHelper.getStringFormatted(R.string.enter_code_invite_code_label, getCurrencyPluralOrDefault())

    fun formatSpecifyUsername(): String =
        ResourceHelper.getStringFormatted(R.string.main_event_withdrawal_failed_specify_username_message,
            getManyCurrency(), getUsernameLabel(), getGameTitle())

    fun formatMagicTaskReward(): String =
        ResourceHelper.getStringFormatted(R.string.onb_magic_task_reward, formatCountLabel(3000, false))

    fun formatTemporarilyDisabled(): String =
        ResourceHelper.getStringFormatted(R.string.main_event_withdrawal_failed_temporally_disabled_message, formatHundredCount())

    fun formatLevelsCounter(levelsCount: Int, levelsCompleted: Int): String =
        ResourceHelper.getStringFormatted(R.string.game_player_toolbar_levels_counter_text, levelsCount, levelsCompleted)

    fun formatNotEnoughMoney(): String =
        ResourceHelper.getStringFormatted(R.string.chest_not_enough_money_error_message, formatHundredCount())

    fun formatBanTemporary(finishTimestamp: Long): String =
        ResourceHelper.getStringFormatted(
            R.string.main_event_ban_temporally_message,
            getSupportEmail(), getAppName(),
            MainUserHelper.dateFormat.format(Date(finishTimestamp))
        )

    fun formatCardCost(sum: Int): String =
        ResourceHelper.getStringFormatted(R.string.blackmarket_card_cost_text, formatSum(sum))

    fun formatRollCardText(minWinPrize: Int): String =
        ResourceHelper.getStringFormatted(R.string.blackmarket_roll_card_text, formatCurrencyAmount(minWinPrize))

    fun formatAccountRemaining(userProfile: UserSession): String? =
        if (formatRemainingBalance(userProfile) == null) null
        else ResourceHelper.getString(R.string.account_remaining_label) + " " + formatRemainingBalance(userProfile)

    fun formatStartTitle(currencyCount: Double): String =
        ResourceHelper.getStringFormatted(R.string.game_popup_start_title, currencyCount.toInt())

    fun formatInviteSharing(refCode: String, gained: Long): String =
        ResourceHelper.getStringFormatted(R.string.invite_sharing_message, refCode,
            formatCount((gained / 100).toInt(), true),
            AppConfigStore.webStoreUrl)

    fun formatDeviceNotSupported(): String =
        ResourceHelper.getStringFormatted(R.string.main_event_ban_device_not_supported_message, getSupportEmail())

    fun formatCashbackAllEarned(amount: Double): String =
        ResourceHelper.getStringFormatted(R.string.cashback_all_earned_text, amount)

    fun formatCashbackCounter(earned: Double): String =
        ResourceHelper.getStringFormatted(R.string.cashback_counter_text,
            formatAmount(earned, false))

    fun formatLeaderboardTip(): String =
        ResourceHelper.getStringFormatted(R.string.game_main_info_leaderboard_tip_text, getCurrencyPluralOrDefault())

    fun formatGeoFraud(): String =
        ResourceHelper.getStringFormatted(R.string.main_event_ban_geo_fraud_message, getSupportEmail())

    fun formatAccountSubtitle(userProfileModel: UserSession?): String =
        ResourceHelper.getStringFormatted(R.string.main_menu_account_subtitle, userProfileModel!!.gained)

    fun formatCashbackMainTitle(realAmount: Long?, currencyText: String): String =
        ResourceHelper.getStringFormatted(R.string.cashback_main_title, realAmount, currencyText,
            ResourceHelper.getString(R.string.cashback_main_title_additional_ru_word))

    fun formatPayoutConfirmation(item: WithdrawalDto): String? {
        // The resource is chosen from TipController's active-pay-system flag at call time.
        val confirmTextResId = if (TipController.selectedPaySystemActive)
            R.string.payouts_confirm_payout_message
        else
            R.string.payouts_confirm_payout_no_account_message
        val username = item.account
        // The explicit payment wins. Otherwise the pay system's minimum sum is converted with
        // toInt. If both are missing, the function returns null with no text.
        val payoutAmount = item.paymentInCurrency
            ?: item.paySystem?.minPaymentSumInCurrency?.toInt()
            ?: return null
        // Only the word form is taken here because the number is inserted separately as its own
        // argument.
        val payoutText = formatCurrencyAmount(payoutAmount, showAmount = false)
        // A missing pay-system title also yields null, even when an amount is known.
        val paySystemTitle = item.paySystem?.title ?: return null

        // The bold tag around the amount opens in the first argument and closes in the second, so
        // the resource must keep these two placeholders adjacent and in this order.
        return ResourceHelper.getStringFormatted(confirmTextResId,
            "<b>$payoutAmount", "$payoutText</b>", "<b>$paySystemTitle</b>", "<b>$username</b>")
    }
}

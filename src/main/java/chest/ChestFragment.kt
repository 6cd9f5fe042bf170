/*
 * Runs the chest screen: it loads chest settings when started, lets the user pay coins to open a
 * chest, plays an opening animation while the open request runs, then reveals the prize and offers
 * a new chest. The opening animation and the server reply can finish in either order.
 * pendingPrizeTitle is set by the animation end and checked by showAttemptResult, while
 * resultReady works the other way, so whichever finishes last shows the prize title. The instance
 * is retained, so settings, prize and the last attempt survive recreation, and initViews redraws a
 * finished attempt from them. Each reply also updates Balance and ChestTimer.
 */
package chest

import android.content.res.Configuration
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import app.ads.rewarded.AdState
import animation.AnimationListenerAdapter
import animation.ChestInterpolator
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseOfferFragment
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import com.ixritec.common.network.models.chest.ChestPrizeDto
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.chest.jackpotPaymentInUnits
import app.ui.binding.ChestFragmentBinding
import app.ui.buildFragmentDialog
import app.dialogs.showFragmentResponseErrors as showErrorDialog
import app.dialogs.showRetryDialogFragment
import app.dialogs.showResultErrors
import app.network.config.MessageFormatter
import http.ResponseMeta
import api.ApiResponse
import api.data
import api.isSuccess
import api.meta
import prefs.Balance
import prefs.ChestTimer
import app.util.loadAnimation
import app.util.getString
import app.util.getStringFormatted
import app.util.isFragmentLandscape
import app.session.formatHundredLabel
import app.session.formatCurrencyAmount
import app.session.parseResponse
import app.session.setMarkdownText
import app.session.toSpanned
import app.dalnodor.ChestHelpAlertBuilder
import app.dalnodor.FinishOpeningChestCoroutine
import app.dalnodor.FinishOpeningChestResultHandler
import app.dalnodor.LoadChestInfoCoroutine
import app.dalnodor.LoadChestInfoResultHandler
import app.dalnodor.ViewClickAction
import app.ui.disableClick
import app.ui.enableClick
import app.ui.hide
import app.ui.makeInvisible
import app.ui.makeToast
import app.ui.show

/**
 * Экран сундука: открытие сундука за монеты и показ выигранного приза.
 */
class ChestFragment :
    BaseOfferFragment<ChestFragmentBinding>(
        R.layout.fragment_chest,
        R.string.main_menu_chest_title.getString(),
    ) {

    /**
     * Played on the prize text frame. Its end listener calls showPrize, so the title and buttons
     * change only after this animation finishes.
     */
    private lateinit var prizeTitleAnimation: AnimationSet
    /**
     * Played on chestSwitcher when the open request fails. fillAfter keeps its final frame on
     * screen.
     */
    private lateinit var chestErrorAnimation: ScaleAnimation
    private lateinit var chestScaleAnimation: ScaleAnimation
    private lateinit var chestChangeAnimation: Animation

    /**
     * Set by showAttemptResult once a reply has been drawn, and checked by the opening animation's
     * end listener.
     */
    private var resultReady: Boolean = false
    /**
     * Set when the opening animation ends. If the reply arrives later, showAttemptResult sees this
     * flag and shows the prize title itself. Both flags are cleared whenever the prize title is
     * shown.
     */
    private var pendingPrizeTitle: Boolean = false

    /**
     * Set from handleSettings and replaced by lotteryInfoData on each successful attempt, so
     * canAttempt and expense follow the latest reply.
     */
    private var chestSettings: ChestSettingsResponseDto? = null
    private var chestPrize: ChestPrizeDto? = null
    /**
     * Non-null while a finished attempt is on screen. It makes loadChestOnStart skip the settings
     * request and makes initViews redraw the result. onNewChestClicked clears it.
     */
    private var chestAttempt: ChestAttemptResponse? = null

    /**
     * Обработчик открытия нового сундука.
     */
    private val newChestClickListener: View.OnClickListener = View.OnClickListener(this::onNewChestClicked)

    /**
     * Обработчик нажатия на сундук: попытка его открыть.
     */
    private val openChestClickListener: View.OnClickListener = View.OnClickListener(this::onOpenChestClicked)

    /**
     * По окончании анимации открытия: если результат уже пришёл с сервера, показываем приз, иначе ждём ответа.
     */
    private val chestAnimationListener: AnimationListenerAdapter = object : AnimationListenerAdapter() {
        // If the reply came first, resultReady is true and the title is shown here. If the reply
        // is still pending, chestCl is shown while waiting and showAttemptResult finishes the job.
        override fun onAnimationEnd(animation: Animation) {
            pendingPrizeTitle = true
            if (resultReady) {
                resultReady = false
                pendingPrizeTitle = false
                showPrizeTitle(binding)
            } else {
                binding.chestCl.show()
            }
        }
    }

    /**
     * Сохраняем экземпляр фрагмента при смене конфигурации.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fields, including a finished attempt, across configuration changes. Views are
        // still rebuilt, so initViews has to redraw from these fields.
        retainInstance = true
        observers.addAll(BannerConfigs.getHelpPanels())
    }

    /**
     * Начинаем запрос состояния сундука на сервере
     */
    override fun onStart() {
        super.onStart()
        loadChestOnStart()
    }

    /**
     * Настраивает обработчики нажатий и анимации, показывает баланс и восстанавливает результат последней попытки.
     */
    override fun ChestFragmentBinding.initViews(view: View, savedInstanceState: Bundle?) {
        progressBar.show()
        bindClickListeners(this)
        setupAnimations()
        balanceTv.text = formatCoins(Balance.balance.value!!)
        // After recreation with a finished attempt, the result is drawn directly without the
        // opening animation. resultReady is cleared so that a later animation end does not reuse
        // it.
        chestAttempt?.let {
            chestFl.show()
            progressBar.hide()
            prizeTextViewFl.show()
            showAttemptResult(it)
            resultReady = false
            showPrize(this)
        }
    }

    /**
     * Реагирует на состояние рекламы: после просмотра открывает сундук, при пропуске снова разрешает нажатие.
     */
    override fun handleStateChanges(changedStates: List<AdState>) {
        super.handleStateChanges(changedStates)
        changedStates.forEach {
            when (it) {
                // A watched ad and a waiting timeout both go on to the opening request. A skipped
                // ad only re-enables the chest, which stays disabled after the click.
                AdState.AD_WATCHED, AdState.AD_WAITING_TIMEOUT -> startChestOpenAnimation()
                AdState.AD_SKIPPED -> binding.chestSwitcher.enableClick()
                else -> Unit
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ChestFragmentBinding =
        ChestFragmentBinding::inflate

    /**
     * Если попытки ещё не было, загружаем настройки сундука с сервера.
     */
    private fun loadChestOnStart() {
        // A retained attempt already shows its result, so no settings are fetched.
        if (chestAttempt == null) {
            performRequest {
                launchRequest(LoadChestInfoCoroutine(), LoadChestInfoResultHandler(this))
            }
        }
    }

    /**
     * Обрабатывает настройки сундука: при ошибке показывает диалог, иначе показывает заголовок
     * или состояние, когда сундук открыть нельзя.
     */
    internal fun handleSettings(qf: ApiResponse<ChestSettingsResponseDto?>?) {
        // The progress bar is hidden before the reply is checked, so it also goes away on failure.
        binding.progressBar.hide()
        val response = qf.extractResponse()
        if (response == null) {
            // For a failed reply, extractResponse may already have shown a toast or error, and
            // this dialog appears in addition.
            showErrorDialog(null, null)
            return
        }
        chestSettings = response
        // Stored before the canAttempt check, so both branches save it.
        ChestTimer.millisToNextChest.setLong(response.nextFreeLotteryAttempt)
        if (!response.canAttempt) {
            showOpenState(binding)
        } else {
            showTitleAndSettings(binding, response)
        }
    }

    /**
     * Начинаем пробивать сундук.
     */
    private fun onOpenChestClicked(view: View) {
        // Clicks are disabled first so a double tap cannot start two openings. Every branch that
        // does not open the chest re-enables them.
        binding.chestSwitcher.disableClick()
        val balance = Balance.balance.value!!
        // Example: a balance of 40 with an expense of 50 shows the not-enough-money toast. A
        // server-side rejection of the same kind is handled in extractResponse.
        if (balance < chestSettings!!.expense) {
            makeToast(MessageFormatter.formatNotEnoughMoney())
            binding.chestSwitcher.enableClick()
        } else {
            // The opening starts only when showRetryDialogFragment returns null.
            val err = showRetryDialogFragment(ViewClickAction(view))
            if (err == null) {
                startChestOpenAnimation()
            } else {
                binding.chestSwitcher.enableClick()
            }
        }
    }

    /**
     * Receives the reply to the open request and first hides chestCl, the waiting view. On success
     * the attempt is kept and drawn. On failure the chest becomes clickable for opening again, the
     * opening animation is stopped and the error animation plays.
     */
    internal fun handleAttemptResponse(qf: ApiResponse<ChestAttemptResponse?>?) {
        binding.chestCl.hide()
        val response = qf.extractResponse()
        if (response != null) {
            chestAttempt = response
            showAttemptResult(response)
        } else {
            binding.chestSwitcher.enableClick()
            binding.chestSwitcher.setOnClickListener(openChestClickListener)
            // The listener is removed before cancel, so the cancelled animation cannot trigger the
            // prize reveal. startChestOpenAnimation attaches it again.
            chestScaleAnimation.also {
                it.setAnimationListener(null)
                it.cancel()
            }
            binding.chestSwitcher.startAnimation(chestErrorAnimation)
        }
    }

    /**
     * Показывает диалог с помощью по сундуку.
     */
    private fun onHelpDialogClicked(unused: View) {
        buildFragmentDialog(init = ChestHelpAlertBuilder(this)).show()
    }

    /**
     * Запрашивает открытие сундука на сервере и запускает анимацию открытия.
     */
    private fun startChestOpenAnimation() = with(binding) {
        chestSwitcher.disableClick()
        performRequest {
            launchRequest(FinishOpeningChestCoroutine(), FinishOpeningChestResultHandler(this@ChestFragment))
        }
        // Reattached here because the failure path in handleAttemptResponse detaches it. The
        // request is launched before the animation starts, so the reply may arrive either before
        // or after the animation ends.
        chestScaleAnimation.setAnimationListener(chestAnimationListener)
        chestSwitcher.startAnimation(chestScaleAnimation)
    }

    /**
     * Заполняем конфигурацию сундука значениями, полученными с сервера.
     */
    private fun bindSettings(binding: ChestFragmentBinding, config: ChestSettingsResponseDto) {
        with(binding) {
            // Truncates to two decimals. For example, jackpotWinRate 0.05379 gives 537.9, toInt
            // makes it 537, and dividing by 100f gives 5.37%.
            val perc = (config.jackpotWinRate * 10_000).toInt() / 100f
            jackpotChanceTv.text = "**$perc%**".toSpanned()
            openPriceTv.text = formatCoins(config.expense)
            jackpotSumTv.text = formatCoins(config.jackpotPayment)
        }
    }

    /**
     * Форматирует сумму монет в жирный текст.
     */
    private fun formatCoins(value: Long): Spanned {
        val formattedValue = formatCurrencyAmount(MessageFormatter.toCurrencyValue(value, 1))
        // The double asterisks make toSpanned render the amount in bold.
        return "**$formattedValue**".toSpanned()
    }

    /**
     * Draws a successful attempt. It stores the new settings and prize, updates the shared balance
     * and the ChestTimer values, and picks the chest picture. Then it either waits for the opening
     * animation or, if that has already ended, shows the prize title.
     */
    private fun showAttemptResult(response: ChestAttemptResponse) = with(binding) {
        chestSettings = response.lotteryInfoData
        chestPrize = response.prizeData
        Balance.balance.set(response.userBalance)
        balanceTv.text = formatCoins(response.userBalance)
        // Prize names missing from prizeImages fall back to the some-money picture.
        val pictureResId = prizeImages[chestPrize!!.name]?.second ?: R.drawable.chest_some_money
        chestWithPrizeIv.setImageResource(pictureResId)
        // A zero payment shows the sad icon instead of an amount.
        if (chestPrize!!.payment == 0L) {
            prizeTv.hide()
            sadIv.show()
        } else {
            // Every space in this text becomes a line break, so a formatted amount that contains
            // spaces is split across lines.
            val prize = "+${formatCoins(chestPrize!!.payment)}"
            prizeTv.text = prize.replace(
                oldChar = ' ',
                newChar = '\n',
            )
            prizeTv.show()
            sadIv.hide()
        }
        resultReady = true
        // An expense of zero or less marks the next attempt as free.
        ChestTimer.hasFreeLotteryAttempt.setBoolean(chestSettings!!.expense <= 0)
        ChestTimer.millisToNextChest.setLong(chestSettings!!.nextFreeLotteryAttempt)
        if (pendingPrizeTitle) {
            resultReady = false
            pendingPrizeTitle = false
            showPrizeTitle(binding)
        }
    }

    /**
     * Обработчик открытия нового сундука
     */
    private fun onNewChestClicked(unused: View) = with(binding) {
        // Once the attempt is cleared, a restart or recreation no longer redraws the old result,
        // and loadChestOnStart fetches settings again.
        chestAttempt = null
        openNewChestBtn.disableClick()
        chestWithPrizeIv.setImageResource(R.drawable.chest_closed)
        chestSwitcher.startAnimation(chestChangeAnimation)
        // Paired with the showNext in showPrizeTitle. The infoSwitcher.showNext below is paired
        // with the one in showPrize.
        chestSwitcher.showNext()
        chestSettings?.also {
            bindSettings(binding, it)
            infoSwitcher.showNext()
            // Заголовок с суммой джекпота и названием валюты.
            val mainTitle = R.string.chest_main_title.getStringFormatted(
                "**${it.jackpotPaymentInUnits}",
                "${formatHundredLabel()}**",
            )
            // The asterisks added to the two format arguments make the text from the jackpot
            // amount to the currency label bold. formatTitle removes line breaks in landscape.
            setMarkdownText(mainTitleTvText, mainTitle.formatTitle())
        }
        prizeTextViewFl.makeInvisible()
        // From here, clicking the chest starts a new opening.
        chestSwitcher.enableClick()
        chestSwitcher.setOnClickListener(openChestClickListener)
    }

    /**
     * Показывает подсказку о сундуке.
     */
    private fun onHelpClicked(unused: View) {
        makeToast(R.string.chest_help_info_message)
    }

    /**
     * In landscape all line breaks are removed, so a multi-line title is joined into one line.
     */
    private fun String.formatTitle(): String {
        return if (isFragmentLandscape)
            replace("\n", "")
        else this
    }

    /**
     * Runs when the prize title animation ends. It sets the title for the prize, then either
     * offers a new chest or locks the screen when no further attempt is allowed.
     */
    private fun showPrize(binding: ChestFragmentBinding) {
        if (chestPrize!!.name == "NO_PRIZE") {
            val prize = prizeImages[chestPrize!!.name]!!.first.getString()
            binding.mainTitleTvText.text = prize.formatTitle()
        } else {
            // Integer division, so a payment of 1250 passes 12 to formatLotteryPrize.
            val prizeInCent = chestPrize!!.payment.toInt() / 100
            val prize = MessageFormatter.formatLotteryPrize(chestPrize!!.name, prizeInCent)
            binding.mainTitleTvText.text = prize.formatTitle()
        }
        // canAttempt comes from the lotteryInfoData of the latest reply. When it is true, both the
        // button and the chest start a new chest.
        if (chestSettings!!.canAttempt) {
            binding.infoSwitcher.showNext()
            val view: List<View> = listOf(
                binding.openNewChestBtn,
                binding.chestSwitcher,
            )
            view.forEach(View::enableClick)
            binding.chestSwitcher.setOnClickListener(newChestClickListener)
        } else {
            showOpenState(binding)
        }
    }

    /**
     * Shows the can't-open-today message and disables both the chest and the new-chest button. It
     * is used for settings with canAttempt false and after the last allowed attempt.
     */
    private fun showOpenState(binding: ChestFragmentBinding) {
        binding.chestFl.show()
        binding.cantOpenTodayTv.show()
        binding.infoSwitcher.hide()
        binding.openNewChestBtn.disableClick()
        binding.chestSwitcher.disableClick()
    }

    /**
     * Устанавливает обработчик нажатий на кнопки.
     */
    private fun bindClickListeners(binding: ChestFragmentBinding) {
        binding.helpButtonIv.setOnClickListener(this::onHelpClicked)
        binding.helpIv.setOnClickListener(this::onHelpDialogClicked)
        binding.openNewChestBtn.setOnClickListener(newChestClickListener)
        binding.chestSwitcher.setOnClickListener(openChestClickListener)
    }

    /**
     * Creates the lateinit animations, so it must run before any opening. initViews calls it each
     * time the views are created.
     */
    private fun ChestFragmentBinding.setupAnimations() {
        chestSwitcher.inAnimation = loadAnimation(android.R.anim.fade_in, 300)
        infoSwitcher.inAnimation = loadAnimation(android.R.anim.fade_in, 300)
        chestSwitcher.outAnimation = loadAnimation(android.R.anim.fade_out, 300)
        infoSwitcher.outAnimation = loadAnimation(android.R.anim.fade_out, 300)

        chestChangeAnimation = loadAnimation(R.anim.chest_reset_anim, 300).apply {
            interpolator = ChestInterpolator()
            fillAfter = true
        }

        // These casts require the resources to load as a ScaleAnimation and an AnimationSet.
        chestScaleAnimation = (loadAnimation(R.anim.chest_open_animation, 300) as ScaleAnimation)
            .apply {
                interpolator = ChestInterpolator()
                setAnimationListener(chestAnimationListener)
            }

        chestErrorAnimation = (loadAnimation(R.anim.chest_title_error_animation, 300) as ScaleAnimation)
            .apply {
                fillAfter = true
            }

        prizeTitleAnimation = (loadAnimation(R.anim.chest_title_update_anim, 300) as AnimationSet)
            .apply {
                // Captures the binding passed in here. After recreation, setupAnimations runs
                // again with the new binding.
                setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        showPrize(this@setupAnimations)
                    }
                })
            }
    }

    private fun ResponseMeta?.parseError(): BaseResponse? = parseResponse(this?.rawResponse)

    private fun BaseResponse?.isNotEnoughMoney(): Boolean = this?.exception?.type == "NOT_ENOUGH_MONEY"

    /**
     * Проверяет, что сервер отклонил попытку как слишком частую.
     */
    private fun BaseResponse?.isTooFastError(): Boolean = this?.exception?.type == "LOTTERY_TOO_FAST"

    /**
     * Возвращает данные ответа либо показывает ошибку и возвращает null.
     */
    private fun <T : BaseResponse> ApiResponse<T?>?.extractResponse(): T? =
        if (this == null) {
            // A null reply returns null without any message.
            null
        } else if (isSuccess() && data != null) {
            data
        } else {
            // On failure, the raw response from meta is parsed to read the exception type.
            val response = meta.parseError()
            when {
                response.isNotEnoughMoney() -> {
                    makeToast(MessageFormatter.formatNotEnoughMoney())
                }

                response.isTooFastError() -> {
                    makeToast(R.string.chest_too_fast_error_message.getString())
                }

                else -> {
                    // Any other error goes to the activity's general error display.
                    requireActivity().showResultErrors(this)
                }
            }
            null
        }

    /**
     * Переключает сундук и запускает анимацию заголовка приза.
     */
    private fun showPrizeTitle(binding: ChestFragmentBinding) = with(binding) {
        // Moves chestSwitcher to its next view and fades the prize text in. showPrize runs when
        // the animation ends.
        chestSwitcher.showNext()
        prizeTextViewFl.startAnimation(prizeTitleAnimation)
        prizeTextViewFl.show()
    }

    /**
     * Shows the settings when an attempt is allowed. In landscape, line breaks are removed both
     * here and by formatTitle.
     */
    private fun showTitleAndSettings(binding: ChestFragmentBinding, chestSettings: ChestSettingsResponseDto) {
        bindSettings(binding, chestSettings)
            val title = MessageFormatter.formatChestTitle(chestSettings.jackpotPaymentInUnits)
            setMarkdownText(
                binding.mainTitleTvText,
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        title.replace("\n", "")
                    }

                    else -> {
                        title
                    }
                }.formatTitle()
            )
            binding.chestFl.show()
    }

    /**
     * prizeImages is keyed by the prize name from the server, with the title string first and the
     * chest picture second. showPrize reads the string only for NO_PRIZE, and showAttemptResult
     * reads the picture.
     */
    companion object {

        /**
         * Текст и картинка для каждого типа приза.
         */
        private val prizeImages: HashMap<String, Pair<Int, Int>> =
            hashMapOf(
                "NO_PRIZE" to (R.string.chest_no_prize_message to R.drawable.chest_empty),
                "SMALL_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
                "MEDIUM_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
                "BIG_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
                "JACKPOT" to (R.string.chest_win_congratulations_message to R.drawable.chest_jack_pot),
            )
    }
}

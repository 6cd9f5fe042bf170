/*
 * Runs the cashback screen. Each start fetches the cashback info. The screen then shows either a
 * start prompt, when the server reports cashback as not started, or a progress view with task
 * counts, earned value and a take button. The three request methods each pass their result to a
 * handler. Each handler copies the counts into the shared ChestTimer values and WidgetManager
 * before redrawing. initViews puts up the loading layout first, and a handler replaces it only
 * when its response unwraps to data or matches the not-started case.
 */
package app.dalnodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.config.MessageFormatter
import app.network2.Network2
import app.network2.Network2.isCashbackNotStarted
import app.network2.Network2.unwrapResponse
import api.ApiResponse
import app.session.getCurrencyPluralOrDefault
import app.session.setMarkdownText
import app.config2.AppConfigStore
import prefs.ChestTimer
import app.ui.binding.CashbackBinding
import app.ui.buildFragmentDialog
import app.ui.hide
import app.ui.makeToast
import app.ui.updateVisibility as setVisible
import app.ui.show
import app.util.Analytics
import app.util.ResourceHelper
import app.util.isFragmentPortrait
import app.widget.WidgetManager
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import help.ui.BannerConfigs

class CashbackFragment :
    ViewBindingFragment<CashbackBinding>(
        R.layout.cashback,
        ResourceHelper.getString(R.string.main_menu_cashback_title),
    ) {

    /**
     * This is read once when the fragment object is created, and both title formatters use it.
     */
    private var currencyCode = getCurrencyPluralOrDefault()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CashbackBinding =
        CashbackBinding::inflate

    override fun CashbackBinding.initViews(view: View, savedInstanceState: Bundle?) {
        // The start-using frame is visible only in portrait orientation.
        startUsingCashbackFl.setVisible(isFragmentPortrait)
        // Every new view starts with both state containers hidden, the spinner shown and refresh
        // disabled, until a result handler redraws it.
        showLoading(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("Show Cashback")
        observers.addAll(BannerConfigs.getTileSlots())
    }

    override fun onStart() {
        super.onStart()
        // The screen reloads on every onStart, so returning to it refetches the counts.
        loadCashback()
    }

    /**
     * Only onCashbackResult, the handler for this request, checks for the not-started case.
     */
    private fun loadCashback() = withLoading {
        launchRequest(
            request = { Network2.getCashbackInfo() },
            onResult = { _, result -> onCashbackResult(result) },
        )
    }

    /**
     * Starts the cashback and routes the answer to onTakeCashbackResult, which also logs
     * "cashback_started"; it is bound to the start button.
     */
    private fun refreshCashback() = withLoading {
        launchRequest(
            request = { Network2.getCashbackCommon() },
            onResult = { _, result -> onTakeCashbackResult(result) },
        )
    }

    /**
     * Takes the completed cashback (Network2.getCashbackHistory sends the take request); its result
     * redraws the main state the same way as a normal load.
     */
    private fun takeCashback() = withLoading {
        launchRequest(
            request = { Network2.getCashbackHistory() },
            onResult = { _, result -> onCashbackUpdate(result) },
        )
    }

    /**
     * The not-started check runs before unwrapping. Both counters become -1 and the widget gets
     * nulls, which keeps this case apart from a real 0 of 0. After that the start layout is drawn.
     */
    private fun onCashbackResult(qf: ApiResponse<CashbackCommonResponse?>?) {

        if (qf != null && qf.isCashbackNotStarted()) {
            ChestTimer.cashbackTotalCount.value = -1
            ChestTimer.cashbackCount.value = -1

            WidgetManager.updateCounts(null, null)

            showStartState(binding)
            return
        }

        // If unwrapResponse gives null, nothing is stored or redrawn and the current layout, such
        // as the spinner, stays on screen.
        val data = qf.unwrapResponse(requireActivity())

        if (data != null) {
            ChestTimer.cashbackTotalCount.value = data.totalCount
            ChestTimer.cashbackCount.value = data.count

            WidgetManager.updateCounts(data.count, data.totalCount)

            showCashbackState(binding, data)
        }
    }

    /**
     * The event is logged only when the response unwraps to data. Otherwise this matches
     * onCashbackUpdate.
     */
    private fun onTakeCashbackResult(qf: ApiResponse<CashbackCommonResponse?>?) {

        val data = qf.unwrapResponse(requireActivity())

        if (data != null) {
            Analytics.logEvent("cashback_started")
            ChestTimer.cashbackTotalCount.value = data.totalCount
            ChestTimer.cashbackCount.value = data.count

            WidgetManager.updateCounts(data.count, data.totalCount)

            showCashbackState(binding, data)
        }
    }

    private fun onCashbackUpdate(qf: ApiResponse<CashbackCommonResponse?>?) {

        val data = qf.unwrapResponse(requireActivity())

        if (data != null) {
            ChestTimer.cashbackTotalCount.value = data.totalCount
            ChestTimer.cashbackCount.value = data.count

            WidgetManager.updateCounts(data.count, data.totalCount)

            showCashbackState(binding, data)
        }
    }

    /**
     * Refresh stays off while the spinner shows so a pull cannot start another load.
     * showCashbackState turns it back on.
     */
    private fun showLoading(binding: CashbackBinding) {
        binding.cashbackInitStateCl.hide()
        binding.cashbackStartStateCl.hide()
        binding.progressBar.show()
        binding.refreshLayout.isEnabled = false
    }

    private fun showStartState(binding: CashbackBinding) {

        binding.cashbackInitStateCl.hide()
        binding.cashbackStartStateCl.show()
        binding.progressBar.hide()

        binding.startUsingCashbackBtn.isActivated = true
        binding.startUsingCashbackBtn.text = ResourceHelper.getString(R.string.cashback_start_btn_text)

        // The amount in the title comes from the app config count, not from any response.
        AppConfigStore.cashbackConfig.let { config ->

            MessageFormatter.formatCashbackMainTitle(
                realAmount = config.count,
                currencyText = currencyCode
            ).uppercase().also {
                setMarkdownText(binding.mainTitleStartStateTvText, it)
            }
        }

        // The listener is set again on each draw and replaces the previous one.
        binding.startUsingCashbackBtn.setOnClickListener { refreshCashback() }
    }

    private fun showCashbackState(binding: CashbackBinding, data: CashbackCommonResponse) {

        binding.cashbackInitStateCl.show()
        binding.refreshLayout.show()
        binding.refreshLayout.isEnabled = true
        // This clears the pull-to-refresh indicator that a pull set off through the listener
        // below.
        binding.refreshLayout.isRefreshing = false

        binding.cashbackStartStateCl.hide()
        binding.progressBar.hide()

        binding.mainTitleTv.apply {
            // totalCount is turned into a Long for the same formatter that takes config.count in
            // the start state.
            MessageFormatter.formatCashbackMainTitle(
                realAmount = data.totalCount.toLong(),
                currencyText = currencyCode
            ).uppercase().also { setMarkdownText(this, it) }
        }

        binding.tasksCounterTv.text = data.count.toString()
        binding.tasksCounterTvText.text = ResourceHelper.getString(R.string.cashback_completed_tasks_text)

        // The bar's range is 0 to totalCount. If setRange reports an error, the screen goes back
        // to loading and shows an internal-error toast.
        binding.tasksCounterPb.setRange(
            min = 0,
            max = data.totalCount,
            onError = {
                showLoading(binding)
                makeToast(R.string.main_internal_error_message)
            }
        )

        // The counter text was already set to the final count above. The callback rewrites it on
        // each progress step of the animation.
        binding.tasksCounterPb.animateProgress(data.count) { progress ->
            binding.tasksCounterTv.text = progress.toString()
        }
        // The icon is enabled once the tasks are done: 5 of 5 or 6 of 5 enables it, 4 of 5 does
        // not.
        binding.percentIv.isEnabled = data.count >= data.totalCount

        binding.refreshLayout.setOnRefreshListener { loadCashback() }

        // The value is shown with one decimal, so 12.36 shows as "12.4". Kotlin's format uses the
        // default locale, so the separator may be a comma.
        binding.cashbackCounterTv.text = "%.1f".format(data.value)
        binding.cashbackCounterTvText.text = MessageFormatter.formatCashbackCounter(data.value)

        binding.totalEarnedCounterTv.text = MessageFormatter.formatCashbackAllEarned(data.valueTotal)

        binding.takeBonusBtn.text = ResourceHelper.getString(R.string.cashback_get_btn_text)
        binding.takeBonusBtn.isActivated = data.count >= data.totalCount

        // The click uses the data captured in this draw. At 3 of 5 it opens a dialog built from
        // totalCount 5 instead of sending a request.
        binding.takeBonusBtn.setOnClickListener {

            if (data.count >= data.totalCount) {
                takeCashback()
            } else {
                buildFragmentDialog {
                    setMessage(MessageFormatter.formatCashbackNotReady(data.totalCount))
                    setOkButton {}
                }.show()
            }
        }
    }

    companion object {
        /**
         * The instance is made through the public no-argument constructor. getConstructor throws
         * NoSuchMethodException if that constructor is missing.
         */
        fun newInstance() = CashbackFragment::class.java.getConstructor().newInstance()
    }
}

package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiResponse
import api.error
import api.meta
import app.dialogs.createFragmentNoInternetDialog
import app.dialogs.showFragmentResponseErrors
import app.network.config.MessageFormatter
import app.network2.Network2
import app.payouts.PayoutsAdapter
import app.session.UserSession
import app.session.parseResponse
import app.session.toSpanned
import app.ui.DialogBuilder
import app.ui.buildFragmentDialog
import app.ui.updateVisibility
import app.util.ResourceHelper
import app.util.copyToClipboard
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.IxriTecException
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeDto
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalState
import navigation.Navigator
import navigation.openUrl
import prefs.Balance
import profile.ProfileManager
import unnamed.BindingRoot

/**
 * Base of the payouts screen, a child of the main menu: the user's withdrawals with pull-to-refresh
 * and paging, an empty state that leads to the offerwalls, and the actions on a withdrawal
 * (request the ready payout, take and activate its gift code, redeem it). The layout is `payouts`
 * (the payouts_items_* and payouts_empty_* views).
 *
 * @param inflate1 the binding inflater of the subclass's layout
 */
abstract class BaseMainChildFragment<VB : BindingRoot>(
    private val inflate1: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseOfferFragment<VB>(R.layout.payouts, ResourceHelper.getString(R.string.main_menu_payouts_title)) {

    /** Activates the gift code of the withdrawal with this id. */
    protected abstract val activateCodeReference: (Long) -> Unit

    /** Takes the gift code of the withdrawal with this id. */
    protected abstract val takeCodeReference: (Long) -> Unit

    /** Repeats the activate or take request for a code. */
    protected abstract fun applyCodeAction(activate: Boolean, codeId: Long, take: Boolean): () -> Unit

    /** An alert whose button leads to support. */
    protected abstract fun supportAlertConfigurator(message: String): DialogBuilder.() -> Unit

    /** An alert whose button leads to the account screen. */
    protected abstract fun attentionAlertConfigurator(message: String): DialogBuilder.() -> Unit

    private lateinit var adapter: PayoutsAdapter
    private var refreshLayout: SwipeRefreshLayout? = null
    private var emptyView: View? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB = inflate1

    override fun VB.initViews(view: View, savedInstanceState: Bundle?) {
        adapter = PayoutsAdapter(
            requireActivity(),
            redeemOnClick = ::redeemCode,
            receiveOnClick = ::receiveCode,
            getOnClick = takeCodeReference,
            refreshOnClick = ::refreshList,
            confirmOnClick = activateCodeReference,
            goToAccountClick = ::openAccountScreen,
        )
        view.findViewById<RecyclerView>(R.id.payouts_items_rv).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        adapter.setLoadMoreListener(object : LoadMoreAdapter.LoadMoreListener {
            override fun onLoadMore() = loadMore()
        })
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.payouts_items_srl).apply {
            setOnRefreshListener { loadList() }
        }
        emptyView = view.findViewById(R.id.payouts_empty_cl)
        view.findViewById<TextView>(R.id.payouts_empty_message_tv).text =
            MessageFormatter.formatEmptyItems(Balance.user.session ?: UserSession.fromPreferences()).toSpanned()
        view.findViewById<View>(R.id.payouts_empty_offers_btn).setOnClickListener { showOfferwall() }
        adapter.setState(LoadMoreAdapter.State.PROGRESS)
        loadList()
    }

    /** Loads the first page again; onDone runs when the answer has been shown. */
    private fun loadList(onDone: (() -> Unit)? = null) {
        launchRequest({ Network2.getWithdrawals(null, true) }) { _, response ->
            applyListResult(response)
            onDone?.invoke()
        }
    }

    private fun refreshList(onDone: () -> Unit) = loadList(onDone)

    /** Appends the page older than the last row. */
    private fun loadMore() {
        val before = adapter.getItems().lastOrNull()?.id?.toInt()
        launchRequest({ Network2.getWithdrawals(before, true) }) { _, response ->
            adapter.setLoadingMore(false)
            val page = response?.body()?.takeIf { response.isSuccessful && !it.hasException }?.data
            if (page == null) {
                adapter.markLoadFailed()
            } else {
                adapter.addItems(page)
                adapter.setFooterEnabled(page.size >= PAGE_SIZE)
            }
        }
    }

    /**
     * Shows a list answer (of the list request or of a payout request): the rows, or the empty
     * state when there are none. A failed answer keeps the rows and shows the error.
     */
    protected fun applyListResult(response: ApiResponse<WithdrawalListResponse?>?) {
        refreshLayout?.isRefreshing = false
        val body = response?.body()
        if (response == null || !response.isSuccessful || body == null || body.hasException) {
            if (adapter.state == LoadMoreAdapter.State.PROGRESS) adapter.setState(LoadMoreAdapter.State.CONNECTION_FAILED)
            if (response == null) createFragmentNoInternetDialog({ loadList() })
            else showFragmentResponseErrors(body, parseResponse(response.meta?.rawResponse))
            return
        }
        val items = ArrayList(body.data.orEmpty())
        adapter.submitList(items)
        // submitList may swap the rows without a notification; the state change refreshes them all.
        adapter.setState(LoadMoreAdapter.State.ITEMS)
        adapter.setFooterEnabled(items.size >= PAGE_SIZE)
        emptyView.updateVisibility(items.isEmpty())
    }

    /**
     * Shows the answer to a take or activate request: the row gets the code and its new state. A
     * ban answers with the support alert, a bad account with the way to the account screen.
     */
    protected fun applyCodeResult(
        response: ApiResponse<WithdrawalCodeResponse?>?,
        codeId: Long,
        activate: Boolean,
        take: Boolean,
    ) {
        val body = response?.body()
        val exception = body?.exception ?: response?.error
        when {
            response == null -> createFragmentNoInternetDialog(applyCodeAction(activate, codeId, take))
            response.isSuccessful && body != null && exception == null -> {
                val position = adapter.getItems().indexOfFirst { it.id == codeId }
                if (position < 0) return
                val item = adapter.getItem(position)
                item.giftCode = WithdrawalGiftCodeDto(body.state, item.giftCode?.expireTime, body.code)
                adapter.notifyItemChanged(position)
            }
            exception?.isBlocked == true -> buildFragmentDialog(
                init = supportAlertConfigurator(exception.message ?: MessageFormatter.formatBanAccount())
            ).show()
            exception?.type.equals(IxriTecException.INVALID_ACCOUNT_EXCEPTION, ignoreCase = true) ||
                exception?.type.equals(IxriTecException.GAME_UID_NOT_DEFINED_EXCEPTION, ignoreCase = true) ->
                buildFragmentDialog(
                    init = attentionAlertConfigurator(exception?.message ?: MessageFormatter.formatInvalidUsername())
                ).show()
            else -> showFragmentResponseErrors(body, parseResponse(response.meta?.rawResponse))
        }
    }

    /** Requests the payout of the ready withdrawal, then shows the new list and balance. */
    protected fun receiveCode() {
        val item = adapter.getItems().find { it.state == WithdrawalState.READY } ?: return
        val paySystem = item.paySystem ?: return
        launchRequest({ Network2.createWithdrawal(WithdrawalCreateRequest(item.account, paySystem.id)) }) { _, response ->
            applyListResult(response)
            ProfileManager.updateProfile()
        }
    }

    /** Copies the gift code and opens the store page that redeems it. */
    protected fun redeemCode(code: String) {
        requireContext().copyToClipboard(code, notificationId = R.string.main_base_code_copied_message)
        openUrl(REDEEM_URL + code)
    }

    protected fun openAccountScreen() = Navigator.openAccountScreen(requireActivity())

    private companion object {
        /** The list service's page size. */
        const val PAGE_SIZE = 50
        const val REDEEM_URL = "https://play.google.com/redeem?code="
    }
}

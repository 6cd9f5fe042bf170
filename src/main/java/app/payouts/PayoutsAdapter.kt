/*
 * Shows a paged list of withdrawals and turns clicks on each row into callbacks or dialogs.
 * submitList swaps in a new list from the caller, and onBindItemViewHolder fills in a default gift
 * code before the holder draws the item. onCreateItemViewHolder wires every button once, per
 * holder, to handlers that find their data through view tags or by searching the current items.
 * Refresh keeps a busy flag for each holder that is shared with the reset action passed to
 * refreshOnClick. The help and receive actions pick a dialog by the withdrawal state or not-ready
 * reason.
 */
package app.payouts

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import app.ui.buildDialog as alert
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason.ACCOUNT_BANNED
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason.FRAUD_ALERT
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason.IP_BANNED
import com.ixritec.common.network.models.withdrawal.WithdrawalState
import com.ixritec.common.network.models.withdrawal.WithdrawalState.BANNED
import com.ixritec.common.network.models.withdrawal.WithdrawalState.FAILED
import com.ixritec.common.network.models.withdrawal.WithdrawalState.INVALID_ACCOUNT
import com.ixritec.common.network.models.withdrawal.WithdrawalState.NOT_READY
import com.ixritec.common.network.models.withdrawal.WithdrawalState.READY
import com.ixritec.common.network.models.withdrawal.WithdrawalState.UNAVAILABLE
import app.dialogs.createTextDialog as showErrorDialog
import app.payouts.ui.PayoutItemViewHolder
import app.network.config.MessageFormatter
import app.network.config.MessageFormatter.getWithdrawalNotReadyMessage
import navigation.Navigator
import app.util.copyToClipboard
import app.util.getColor
import app.util.getString

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/** Адаптер списка выводов */
class PayoutsAdapter(
    private val activity: Activity,
    private val redeemOnClick: (code: String) -> Unit,
    internal val receiveOnClick: () -> Unit,
    private val getOnClick: (amount: Long) -> Unit,
    private val refreshOnClick: (() -> Unit) -> Unit,
    internal val confirmOnClick: (withdrawalId: Long) -> Unit,
    internal val goToAccountClick: () -> Unit
) : LoadMoreAdapter<WithdrawalDto, PayoutItemViewHolder>() {

    /** Если хотя бы один id из нового списка уже есть в старом, обновление идёт через DiffUtil */
    fun submitList(newItems: List<WithdrawalDto>) {
        // A null id becomes -1, so all items without an id share the same id in the overlap check
        // and in PayoutsDiffCallback.
        newItems.forEach { item ->
            item.id = item.id ?: -1
        }

        // Set to true as soon as any new id equals any old id. For example, old ids [5, 7] and new
        // ids [7, 9] match on 7.
        var hasItem = false
        newItems.forEach { item ->
            items.forEach { old ->
                if (old.id == item.id) {
                    hasItem = true
                    return@forEach
                }
            }
        }

        // The diff is computed against the current items before the swap. The updates are then
        // sent after the swap, so the adapter reads the new data when it is notified. The else
        // branch only replaces the list and sends no change notification here.
        if (hasItem) {
            DiffUtil.calculateDiff(PayoutsDiffCallback(items, newItems)).let { diffResult ->
                items = newItems as ArrayList<WithdrawalDto>
                diffResult.dispatchUpdatesTo(this)
            }
        } else {
            items = newItems as ArrayList<WithdrawalDto>
        }
    }

    override fun onBindItemViewHolder(holder: PayoutItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // Gives each bound item a gift code with status EMPTY when it has none, so the holder
            // never sees a null gift code.
            item.giftCode = item.giftCode ?: WithdrawalGiftCodeDto(WithdrawalGiftCodeStatus.EMPTY)
        }
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * Listeners are attached once per created holder and not on each bind. Each handler therefore
     * finds its row's data through the clicked view's tag or a search of items, not through a
     * captured position.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): PayoutItemViewHolder {
        val context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.payouts_item, parent, false)

        // Each menu banner slot gets the activity and the newly inflated row view, with null as
        // the third argument.
        BannerConfigs.getMenuSlots().forEach {
            it.onViewCreated(
                activity,
                view,
                null
            )
        }

        val holder = PayoutItemViewHolder(view)

        val codeStringTv = view.findViewById<View>(R.id.code_string_tv)
        val getCodeBtn = view.findViewById<Button>(R.id.get_code_btn)
        val receiveCodeBtn = view.findViewById<Button>(R.id.receive_code_btn)
        val confirmCodeButton = view.findViewById<Button>(R.id.confirmCodeButton)
        val redeemCodeBtn = view.findViewById<Button>(R.id.redeem_code_btn)
        val shareCodeBtn = view.findViewById<ImageButton>(R.id.share_code_btn)
        val copyCodeBtn = view.findViewById<ImageButton>(R.id.copy_code_btn)
        val refreshIbtn = view.findViewById<ImageView>(R.id.refresh_ibtn)
        val withdrawHelpIv = view.findViewById<ImageView>(R.id.withdraw_help_iv)

        // Each holder has its own busy flag. It is shared between onRefreshClick and the
        // ResetOverlayAction created there.
        val refreshing = AtomicReference<Boolean?>(false)
        refreshIbtn.setOnClickListener { onRefreshClick(refreshing, refreshIbtn, it) }
        withdrawHelpIv.setOnClickListener { onWithdrawHelpClick(context, it) }
        redeemCodeBtn.setOnClickListener { onRedeemClick(shareCodeBtn, it) }
        shareCodeBtn.setOnClickListener { onShareClick(context, it) }
        copyCodeBtn.setOnClickListener { onCopyClick(context, it) }
        receiveCodeBtn.setOnClickListener { onReceiveClick(context, it) }
        getCodeBtn.setOnClickListener { onGetClick(it) }
        confirmCodeButton.setOnClickListener { onConfirmClick(context, it) }
        codeStringTv.setOnLongClickListener { onCodeLongClick(context, it) }

        return holder
    }

    /**
     * All rows use the single view type 0.
     */
    override fun getItemType(position: Int) = 0

    // region Обработчики

    private fun onWithdrawHelpClick(context: Context, view: View) {
        // Expects the tag to be the item id as a decimal string; any other string makes toLong
        // throw. If no item matches, nothing is shown.
        val itemId = (view.tag as String).toLong()
        val item = items.firstOrNull { it.id != null && it.id == itemId } ?: return

        // A not-ready item is explained by its reason. A missing username offers the account
        // screen, the fraud and ban reasons get an error dialog with a title, and other reasons
        // get a text dialog.
        if (item.state == NOT_READY) {
            val reason = item.notReadyReason!!
            val message = reason.getWithdrawalNotReadyMessage()
            when (reason) {
                GAME_UID_NOT_DEFINED -> showAlert(context, MessageFormatter.formatSpecifyUsername())
                FRAUD_ALERT, ACCOUNT_BANNED, IP_BANNED ->
                    showMessageDialog(context, reason.getWithdrawalNotReadyMessage())
                else -> showErrorDialog(context, message)
            }
        } else {
            // If the state is null, or getStateMessage has no text for it (READY, for example),
            // the click shows nothing.
            val state = item.state ?: return
            val message = getStateMessage(state) ?: return

            // INVALID_ACCOUNT builds a message with the item's account instead of the generic text
            // computed above.
            when (item.state) {
                INVALID_ACCOUNT ->
                    showAlert(context, MessageFormatter.formatInvalidUsername(item.account))

                FAILED, BANNED ->
                    showMessageDialog(context, message)

                else ->
                    showErrorDialog(context, message)
            }
        }
    }

    private fun onRefreshClick(refreshing: AtomicReference<Boolean?>, view: ImageView, clickedView: View) {
        // Taps are ignored while the flag is true, so only one refresh runs at a time.
        if (refreshing.get() == true) return

        // The pivot is the center of the icon's current size, so it spins in place.
        val midX = view.width / 2f
        val midY = view.height / 2f
        RotateAnimation(0f, 360f, midX, midY).let { animation ->
            animation.repeatCount = 10000
            // With 10000 repeats of 400 ms, the spin lasts about 4000 seconds unless it is stopped
            // earlier.
            animation.duration = 400
            view.setBackgroundColor(getColor(R.color.transparent))
            view.startAnimation(animation)
        }

        refreshing.set(true)
        // По окончании обновления флаг и анимация сбрасываются
        refreshOnClick(ResetOverlayAction(refreshing, view))
    }

    private fun onConfirmClick(context: Context, view: View) {
        context.alert(init = ActivationConfirmDialog(this, view)).show()
    }

    private fun onReceiveClick(context: Context, view: View) {
        // Uses the first READY withdrawal in the list, whatever row was tapped. If none is READY,
        // or the formatter returns null, no dialog is shown.
        val item = items.find { it.state == READY } ?: return
        val message = MessageFormatter.formatPayoutConfirmation(item) ?: return
        context.alert(init = PayoutConfirmDialog(message, this)).show()
    }

    private fun onCodeLongClick(context: Context, view: View): Boolean {
        val code = view.tag as String
        return copyCode(context, code)
    }

    private fun onGetClick(view: View) {
        // The button's tag holds the amount as a decimal string, and that amount is passed on to
        // getOnClick.
        val amount = (view.tag as String).toLong()
        getOnClick(amount)
    }

    private fun onCopyClick(context: Context, view: View) {
        val code = view.tag as String
        copyCode(context, code)
    }

    private fun onRedeemClick(button: ImageButton, view: View) {
        // The code comes from the share button's tag and not from the clicked view.
        val code = button.tag as String
        redeemOnClick(code)
    }

    private fun showMessageDialog(context: Context, message: String?) {
        context.alert(init = ErrorAlertDialog(message, context)).show()
    }

    private fun onShareClick(context: Context, view: View) {
        val code = view.tag as String
        Navigator.share(context, code)
    }

    // endregion

    // region Alert diloags

    private fun copyCode(context: Context, code: String?): Boolean {
        // Returns false for a null or empty code, so the long click is not consumed and nothing is
        // copied.
        return if (!code.isNullOrEmpty()) {
            context.copyToClipboard(code, notificationId = R.string.main_base_code_copied_message)
            true
        } else {
            // nothing copied
            false
        }
    }

    /**
     * Gives text only for INVALID_ACCOUNT, FAILED, BANNED and UNAVAILABLE; every other state gives
     * null.
     */
    private fun getStateMessage(state: WithdrawalState) = when (state) {
        INVALID_ACCOUNT -> MessageFormatter.formatInvalidUsername()
        FAILED -> R.string.payouts_failed_error_message.getString()
        BANNED -> MessageFormatter.formatBanAccount()
        UNAVAILABLE -> MessageFormatter.formatTemporarilyDisabled()
        else -> null
    }

    /**
     * The single button calls goToAccountClick. A null message leaves the dialog with only its
     * title.
     */
    private fun showAlert(context: Context, message: String?) {
        context.alert {
            setTitleRes(R.string.main_event_attention_title)
            message?.let { setMessage(it) }
            setNegativeButton(R.string.main_go_to_account_screen) { goToAccountClick() }
        }.show()
    }

    // endregion

    private class PayoutsDiffCallback(
        private val oldList: List<WithdrawalDto>,
        private val newList: List<WithdrawalDto>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Rows count as the same item when their ids are equal, after the -1 substitution in
         * submitList.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.id == new.id
        }

        /**
         * Uses the equals of WithdrawalDto to decide whether a matched row must be redrawn.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}

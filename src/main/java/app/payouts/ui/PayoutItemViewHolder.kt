/*
 * Renders one withdrawal record as a list row, deciding which controls are visible and what text
 * they show from the withdrawal state and its gift code state. bind is the only entry point. It
 * sorts the record into one of three cases: no gift code yet, withdrawal not yet processed, or
 * processed with a gift code. It then calls one private show method to set visibility and colors,
 * and afterwards fills in text and tags. Action views carry the withdrawal id or the code string
 * in their tag. Each show method sets the visibility of the same group of controls, so a reused
 * holder does not keep visibility left over from its previous item.
 */
package app.payouts.ui

import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.session.MainUserHelper
import app.session.formatCountLabel
import app.ui.attrs.PayoutsConfig
import app.ui.hide
import app.ui.makeInvisible
import app.ui.show
import app.ui.updateVisibility
import app.util.AppUtils
import app.util.ResourceHelper

import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import com.ixritec.common.network.models.withdrawal.WithdrawalState

import java.text.SimpleDateFormat
import java.util.Date


class PayoutItemViewHolder(payoutsItemView: View) : RecyclerView.ViewHolder(payoutsItemView) {
    /**
     * Views are looked up once per holder. The casts throw if an id is missing from the row layout
     * or resolves to a view of another type.
     */
    private val codeStringTv = payoutsItemView.findViewById<View>(R.id.code_string_tv) as TextView
    private val codeStringBlurIv = payoutsItemView.findViewById<View>(R.id.code_string_blur_iv) as ImageView
    private val codeAccountTv = payoutsItemView.findViewById<View>(R.id.code_account_tv) as TextView
    private val processedTimeTv = payoutsItemView.findViewById<View>(R.id.processed_time_tv) as TextView
    private val collectTv: TextView = payoutsItemView.findViewById(R.id.collect_tv)
    private val actionsLl = payoutsItemView.findViewById<View>(R.id.actions_ll) as LinearLayout
    private val getCodeBtn: Button = payoutsItemView.findViewById(R.id.get_code_btn)
    private val receiveCodeBtn: Button = payoutsItemView.findViewById(R.id.receive_code_btn)
    private val confirmCodeButton: Button = payoutsItemView.findViewById(R.id.confirmCodeButton)
    private val redeemCodeBtn: Button = payoutsItemView.findViewById(R.id.redeem_code_btn)
    private val shareCodeBtn: ImageButton = payoutsItemView.findViewById(R.id.share_code_btn)
    private val copyCodeBtn: ImageButton = payoutsItemView.findViewById(R.id.copy_code_btn)
    private val refreshIbtn: ImageView = payoutsItemView.findViewById(R.id.refresh_ibtn)
    private val withdrawHelpIv: ImageView = payoutsItemView.findViewById(R.id.withdraw_help_iv)

    init {
        // The copy and share icons are tinted black with MULTIPLY once, at construction time. bind
        // never changes their tint, only their visibility and tags.
        copyCodeBtn.setColorFilter(ResourceHelper.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
        shareCodeBtn.setColorFilter(ResourceHelper.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
    }

    fun bind(data: WithdrawalDto) {
        // With no gift code, the row offers the get-code button, and its tag is set to the
        // withdrawal id. A missing pay system shows an empty title here, unlike the branches
        // below, which require paySystem to be non-null.
        if (data.giftCode == null) {
            showEmpty()
            codeAccountTv.text = data.paySystem?.title ?: ""
            processedTimeTv.text = ""
            getCodeBtn.tag = data.id.toString()
            return
        }

        // A missing state counts as PROCESSED, so the record falls through to the gift-code
        // branches.
        val state = data.state ?: WithdrawalState.PROCESSED
        // The leading icon is set or cleared on every bind, so a reused holder does not keep the
        // icon from a different origin.
        if (data.origin == "SECRET_CARD") {
            codeAccountTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_blackmarket_payouts), null, null, null)
            codeAccountTv.compoundDrawablePadding = ResourceHelper.dpToPx(4)
        } else {
            codeAccountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            codeAccountTv.compoundDrawablePadding = ResourceHelper.dpToPx(0)

        }

        // Any state other than PROCESSED ends binding inside this block, so the copy and share
        // handling further down never runs for it.
        if (state != WithdrawalState.PROCESSED) {
            codeAccountTv.text = data.paySystem!!.title
            withdrawHelpIv.tag = data.id.toString()

            // Order matters: the four error states are checked first. NOT_READY goes to
            // showNotReady only when a reason is present; NOT_READY with a null reason, READY and
            // any other state reach showPendingState.
            when {
                state == WithdrawalState.INVALID_ACCOUNT || state == WithdrawalState.FAILED ||
                    state == WithdrawalState.BANNED || state == WithdrawalState.UNAVAILABLE ->
                    showError(data.processedTime)
                state == WithdrawalState.NOT_READY && data.notReadyReason != null ->
                    showNotReady(data.notReadyReason)
                else                                                              ->
                    showPendingState(state, data.processedTime)
            }
            return
        }

        when {
            data.giftCode!!.state == WithdrawalGiftCodeStatus.EMPTY   -> {
                showReceived()
                // For an EMPTY code, a non-null payment amount replaces the label that
                // showReceived put in codeStringTv; otherwise that label stays.
                if (data.paymentInCurrency != null) {
                    codeStringTv.text = data.paymentInCurrency?.let { formatCountLabel(it) }
                }
                // A blank account counts as absent, so the text is cleared rather than formatted
                // into the mask.
                if (data.account != null && !data.account.isBlank()) {
                    codeAccountTv.text = ResourceHelper.getStringWithArgs(R.string.payouts_for_mask, data.account
                            ?: "")
                } else {
                    codeAccountTv.text = ""
                }

                val statusDateTime = formatDate(data.processedTime)
                // The literal is a newline followed by spaces and a bar. trimMargin strips the
                // spaces and the bar, so the label ends up on the first line and the formatted
                // date on the second.
                processedTimeTv.text = (
                    ResourceHelper.getString(R.string.payouts_transfer_dated_label) + "\n                |" + statusDateTime).trimMargin()
            }
            // A GIVEN code is drawn like the no-code case, with the get-code button visible and no
            // time text.
            data.giftCode!!.state == WithdrawalGiftCodeStatus.GIVEN   -> {
                showEmpty()
                codeAccountTv.text = data.paySystem!!.title
                processedTimeTv.text = ""
            }
            data.giftCode!!.state == WithdrawalGiftCodeStatus.TAKEN   -> {
                showTaken()
                codeAccountTv.text = data.paySystem!!.title

            }
            // A known expiry time is shown after the valid-till label. Without one, the processing
            // time is shown bare.
            data.giftCode!!.state == WithdrawalGiftCodeStatus.EXPIRED -> {
                showExpired()
                codeAccountTv.text = data.paySystem!!.title
                if (data.giftCode!!.expireTime != null) {
                    processedTimeTv.text = ResourceHelper.getString(R.string.payouts_valid_till_label) + " " + formatDate(data.giftCode!!.expireTime!!)
                } else {
                    processedTimeTv.text = formatDate(data.processedTime)
                }
            }
            else                                                    -> {
                // Any code state not named above uses the given layout and the same rule for the
                // time text.
                showGiven()
                codeAccountTv.text = data.paySystem!!.title
                if (data.giftCode!!.expireTime != null) {
                    processedTimeTv.text = ResourceHelper.getString(R.string.payouts_valid_till_label) + " " + formatDate(data.giftCode!!.expireTime!!)
                } else {
                    processedTimeTv.text = formatDate(data.processedTime)
                }
            }
        }
        // The code text view's tag is reset here and only gets the code again in the branch below,
        // so an item without a visible code leaves it empty.
        codeStringTv.tag = ""
        getCodeBtn.tag = data.id.toString()
        confirmCodeButton.tag = data.id.toString()

        val giftCode = data.giftCode!!
        // Copy and share appear only when a code exists and its state is none of EMPTY, GIVEN or
        // EXPIRED, which among the states named here leaves TAKEN. Both buttons get the code as
        // their tag.
        if (giftCode.code != null && giftCode.state != WithdrawalGiftCodeStatus.EMPTY && giftCode.state != WithdrawalGiftCodeStatus.GIVEN &&
                giftCode.state != WithdrawalGiftCodeStatus.EXPIRED) {
            shareCodeBtn.show()
            shareCodeBtn.tag = data.giftCode!!.code
            copyCodeBtn.show()
            copyCodeBtn.tag = data.giftCode!!.code
            // This overwrites the empty text that showTaken and the other show methods put in
            // codeStringTv.
            codeStringTv.text = data.giftCode!!.code
            codeStringTv.tag = data.giftCode!!.code
        } else {
            // Both tags are cleared along with hiding, so no code from an earlier item stays on a
            // reused holder.
            shareCodeBtn.hide()
            shareCodeBtn.tag = null
            copyCodeBtn.hide()
            copyCodeBtn.tag = null
        }
    }

    /**
     * The received layout shows the collect label with a check icon in the received color. It uses
     * makeInvisible rather than hide for the get-code button and the actions row.
     */
    private fun showReceived() {
        codeStringTv.setText(R.string.payouts_withdraw_label)
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.hide()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.text_alter_color))
        processedTimeTv.show()
        withdrawHelpIv.hide()
        getCodeBtn.makeInvisible()
        receiveCodeBtn.hide()
        confirmCodeButton.hide()
        actionsLl.makeInvisible()
        redeemCodeBtn.hide()
        collectTv.show()
        collectTv.setTextColor(ResourceHelper.getColor(R.color.payouts_received_state_color))
        collectTv.text = ResourceHelper.getString(R.string.payouts_code_received_label)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_check), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * showEmpty is the only show method that makes the get-code button visible. It also shows the
     * blur image over the emptied code text.
     */
    private fun showEmpty() {
        codeStringTv.text = ""
        codeStringBlurIv.show()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        processedTimeTv.show()
        withdrawHelpIv.hide()
        getCodeBtn.show()
        receiveCodeBtn.hide()
        confirmCodeButton.hide()
        redeemCodeBtn.hide()
        actionsLl.makeInvisible()
        collectTv.makeInvisible()
        refreshIbtn.hide()
    }

    /**
     * showTaken is the only show method that makes the confirm button visible. It hides the time
     * text and shows the actions row.
     */
    private fun showTaken() {
        codeStringTv.text = ""
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.hide()
        processedTimeTv.hide()
        withdrawHelpIv.hide()
        getCodeBtn.hide()
        receiveCodeBtn.hide()
        confirmCodeButton.show()
        actionsLl.show()
        collectTv.makeInvisible()
        // The redeem button is visible exactly when PayoutsConfig.shareCodeEnabled is non-null,
        // whatever its value.
        redeemCodeBtn.updateVisibility(PayoutsConfig.shareCodeEnabled != null)
        collectTv.setTextColor(ResourceHelper.getColor(R.color.text_main_color))
        collectTv.text = ResourceHelper.getString(R.string.payouts_code_received_label)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_check), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * The expired layout shows the blur image and the expired label with a close icon, and it
     * keeps the time line visible for the valid-till text.
     */
    private fun showExpired() {
        codeStringTv.text = ""
        codeStringBlurIv.show()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        processedTimeTv.show()
        withdrawHelpIv.hide()
        getCodeBtn.makeInvisible()
        receiveCodeBtn.hide()
        confirmCodeButton.hide()
        actionsLl.makeInvisible()
        redeemCodeBtn.hide()
        collectTv.show()
        collectTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        collectTv.text = ResourceHelper.getString(R.string.payouts_code_expired_label)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_close), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * The given layout shows the actions row, while the collect label is prepared but kept
     * invisible.
     */
    private fun showGiven() {
        codeStringTv.text = ""
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.hide()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        processedTimeTv.show()
        withdrawHelpIv.hide()
        getCodeBtn.hide()
        receiveCodeBtn.hide()
        confirmCodeButton.hide()
        actionsLl.show()
        redeemCodeBtn.hide()
        collectTv.makeInvisible()
        collectTv.setTextColor(ResourceHelper.getColor(R.color.payouts_received_state_color))
        collectTv.text = ResourceHelper.getString(R.string.payouts_code_received_label)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_check), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * Error states show the help icon and a generic error label with a close icon. A processedTime
     * of 0 counts as absent.
     */
    private fun showError(processedTime: Long) {
        codeStringTv.text = ""
        codeStringBlurIv.show()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        processedTimeTv.text = if (processedTime != 0L) processedTime.toString() else ""
        processedTimeTv.hide()
        withdrawHelpIv.show()
        receiveCodeBtn.hide()
        getCodeBtn.makeInvisible()
        confirmCodeButton.hide()
        redeemCodeBtn.hide()
        actionsLl.makeInvisible()
        collectTv.show()
        collectTv.text = ResourceHelper.getString(R.string.main_base_error_label)
        collectTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_close), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * The not-ready layout matches the error layout, except that the time text's color and content
     * are left as they were.
     */
    private fun showNotReady(reason: WithdrawalNotReadyReason?) {
        codeStringTv.text = ""
        codeStringBlurIv.show()
        processedTimeTv.hide()
        withdrawHelpIv.show()
        receiveCodeBtn.hide()
        getCodeBtn.makeInvisible()
        confirmCodeButton.hide()
        redeemCodeBtn.hide()
        actionsLl.makeInvisible()
        collectTv.show()
        collectTv.text = ResourceHelper.getString(R.string.main_base_error_label)
        collectTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        collectTv.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.ic_close), null, null, null)
        refreshIbtn.hide()
    }

    /**
     * READY shows the receive button and hides refresh. Every other pending state shows refresh
     * and leaves the receive button invisible.
     */
    private fun showPendingState(state: WithdrawalState, processedTime: Long) {
        codeStringTv.text = ""
        codeStringBlurIv.show()
        processedTimeTv.setTextColor(ResourceHelper.getColor(R.color.payouts_expired_state_color))
        // A time of 0 gives empty text instead of a formatted 1970 date.
        processedTimeTv.text = if (processedTime != 0L) formatDate(processedTime) else ""
        processedTimeTv.show()
        withdrawHelpIv.hide()
        if (state == WithdrawalState.READY) {
            receiveCodeBtn.show()
            refreshIbtn.hide()

        } else {
            receiveCodeBtn.makeInvisible()
            refreshIbtn.show()
        }
        getCodeBtn.makeInvisible()
        confirmCodeButton.hide()
        redeemCodeBtn.hide()
        actionsLl.makeInvisible()
        collectTv.makeInvisible()
    }

    /**
     * The time is in epoch milliseconds. Under a Russian system language, a new fixed-pattern
     * formatter is built on each call; for example, 0 formats as 1970.01.01 00:00 when the default
     * time zone is UTC. Otherwise the shared MainUserHelper.dateFormat is used.
     */
    private fun formatDate(time: Long): String {
        val format = if (AppUtils.getSystemLanguage().equals("ru", true)) {
            SimpleDateFormat("yyyy.MM.dd HH:mm")
        } else {
            MainUserHelper.dateFormat
        }
        return format.format(Date(time))
    }
}

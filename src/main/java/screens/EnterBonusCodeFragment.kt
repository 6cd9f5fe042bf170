package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import api.meta
import app.dialogs.createFragmentNoInternetDialog
import app.dialogs.showFragmentDialog
import app.dialogs.showFragmentResponseErrors
import app.network.config.MessageFormatter
import app.network2.Network2
import app.session.parseResponse
import app.session.toSpanned
import app.ui.makeToast
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseFragment
import prefs.Balance
import profile.ProfileManager

/**
 * Redeems a bonus (promo) code: a label, the code field and a confirm button. A used code updates
 * the balance and the profile and closes the screen.
 */
class EnterBonusCodeFragment : BaseFragment(0, null) {
    private lateinit var codeEt: EditText
    private lateinit var confirmBtn: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ResourceHelper.dpToPx(16)
        codeEt = EditText(context).apply { setSingleLine() }
        confirmBtn = Button(context).apply { setText(R.string.enter_code_confirm_button) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = MessageFormatter.formatPromoCode().toSpanned() })
            addView(codeEt)
            addView(confirmBtn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmBtn.setOnClickListener { submit(codeEt.text.toString().trim()) }
        setupWithActivity(requireActivity(), view, savedInstanceState)
    }

    private fun submit(code: String) {
        if (code.isEmpty()) {
            makeToast(R.string.enter_code_empty_bonus_code_message)
            return
        }
        confirmBtn.isEnabled = false
        launchRequest({ Network2.useBonusCode(code) }) { _, response ->
            confirmBtn.isEnabled = true
            val body = response?.body()
            when {
                // The request threw, so there is no answer to show: offer to send it again.
                response == null -> createFragmentNoInternetDialog({ submit(code) })
                !response.isSuccessful || body == null || body.hasException -> {
                    val exception = body?.exception ?: parseResponse(response.meta?.rawResponse)?.exception
                    // A refused code is explained with the server's own words; other failures get the usual dialogs.
                    if (exception?.isBonusCodeInvalid == true || exception?.isBonusCodeNotNewUser == true) {
                        showFragmentDialog(exception.message ?: ResourceHelper.getString(R.string.enter_code_invalid_bonus_code_message))
                    } else {
                        showFragmentResponseErrors(body, parseResponse(response.meta?.rawResponse))
                    }
                }
                else -> {
                    Balance.balance.set(body.balance)
                    makeToast(body.successMessage ?: body.result ?: ResourceHelper.getString(R.string.main_base_changes_saved_message))
                    ProfileManager.updateProfile()
                    requireActivity().onBackPressed()
                }
            }
        }
    }
}

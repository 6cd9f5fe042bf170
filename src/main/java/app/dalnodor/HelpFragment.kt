/*
 * Builds the help screen: on creation it registers banner observers and configures the host's
 * action bar. It then wires buttons that send a support email with the text typed into the log
 * field, open the terms or privacy page, and show fixed replies in dialogs. The terms links and
 * the missing-code button are revealed only when their flags are set, so otherwise they keep
 * whatever visibility the layout gives them.
 */
package app.dalnodor

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.network.config.MessageFormatter
import app.network.config.TipController
import app.session.invokeIfConnected
import app.session.sendSupportEmail
import app.ui.binding.HelpBinding
import app.ui.show
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import prefs.Balance
import prefs.ChestTimer
import app.terms.UserTermsFragment as TermsFragment
import help.ui.BannerConfigs

class HelpFragment : ViewBindingFragment<HelpBinding>(
    R.layout.help,
    ResourceHelper.getString(R.string.main_menu_help_title)
) {
  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HelpBinding = HelpBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val helpBanners = BannerConfigs.getCardSlots()
    observers.addAll(helpBanners)
    // The cast throws if the host is not an AppCompatActivity; a missing action bar is simply
    // skipped.
    val activity = activity as AppCompatActivity
    val actionBar = activity.supportActionBar

    if (actionBar != null) {
      setupActionBar(actionBar)
    }
  }

  override fun HelpBinding.initViews(view: View, savedInstanceState: Bundle?) {
    // Inside this lambda, this is the HelpBinding receiver, so the one-argument private overload
    // below is called, not the imported four-argument function.
    helpBtn.setOnClickListener { sendSupportEmail(this) }

    if (ChestTimer.agreementAvailable.boolean) {
      show(userAgreementLinkTv)
      userAgreementLinkTv.setOnClickListener { showTerms(false) }
      show(privacyPolicyLinkTv)
      privacyPolicyLinkTv.setOnClickListener { showTerms(true) }
    }

    didntGetCoinsBtn.setText(MessageFormatter.formatDidntGetReward())
    didntGetCoinsBtn.setOnClickListener { showMessage(MessageFormatter.formatDidntGetCoins()) }

    if (TipController.hasEnabledPaySystem) {
      didntGetCodesBtn.setText(MessageFormatter.formatDidntGetRewardCode())
      show(didntGetCodesBtn)
      didntGetCodesBtn.setOnClickListener {
        showMessage(ResourceHelper.getString(R.string.support_didnt_get_code_message))
      }
    }
  }

  /**
   * The transaction is built and committed only inside the invokeIfConnected block; it replaces
   * the container's fragment and records the change on the back stack, so going back returns to
   * this screen.
   */
  fun showTerms(isPrivacy: Boolean) {
    invokeIfConnected {
      parentFragmentManager.beginTransaction().apply {
        replace(R.id.container, TermsFragment.newInstance(isPrivacy))
        addToBackStack("USER_TERMS")
      }.commit()
    }
  }

  private fun sendSupportEmail(binding: HelpBinding) {
    // This sends the account id, not the invite code that the invite screen shows. An empty
    // string is sent when none is stored.
    val userId = Balance.userId.string ?: ""
    val context = requireContext()
    val logcat = binding.logcatEt.text.toString()

    sendSupportEmail(context, userId, logcat, "support@helpdesk.example")
  }

  private fun showMessage(message: String) {
    AlertDialog.Builder(context).apply {
      setTitle("")
      setMessage(message)
      // The OK button only dismisses the dialog and has no other action.
      setPositiveButton(android.R.string.ok) { di: DialogInterface, _: Int -> di.dismiss() }
      show()
    }
  }

  companion object {
    fun newInstance(): HelpFragment {
      return HelpFragment()
    }
  }
}

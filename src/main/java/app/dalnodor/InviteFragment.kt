/*
 * Shows the user's referral code with copy and share actions, plus a description built from a
 * referrer percentage passed in the fragment arguments. Banner link rows are added to the
 * observers on creation.
 */
package app.dalnodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.config.MessageFormatter
import app.session.toSpanned
import app.ui.binding.InviteBinding
import app.util.AppUtils
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import help.ui.BannerConfigs
import navigation.Navigator
import prefs.Balance

/**
 * The title passed here is also re-applied in initViews, where a null result leaves the existing
 * title unchanged.
 */
class InviteFragment : ViewBindingFragment<InviteBinding>(
    R.layout.invite,
    MessageFormatter.formatInviteTitle()
) {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> InviteBinding = InviteBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observers.addAll(BannerConfigs.getLinkRows())
    }

    override fun InviteBinding.initViews(view: View, savedInstanceState: Bundle?) {
        val title = MessageFormatter.formatInviteTitle()
        if (title != null) {
            setTitle(title)
        }
        // An absent code is shown as an empty string, and this same value is captured for the
        // share button.
        val code = Balance.userRefCode.string ?: ""
        inviteCodeText.text = code
        codeLayout.setOnClickListener { _: View? -> copyUserCode() }
        shareButton.setOnClickListener { v: View? -> share(code) }
        // With no BUNDLE_REFERRER_PERCENT argument, the default 20 gives " **20%** ", which is
        // passed to the formatter and then converted with toSpanned.
        val percentageOfReferrerString =
            " **" + requireArguments().getLong("BUNDLE_REFERRER_PERCENT", 20) + "%** "
        inviteDescription.text =
            MessageFormatter.formatInviteInfo(percentageOfReferrerString).toSpanned()
    }

    private fun share(code: String?) {
        if (code == null) {
            return
        }
        val bonusAmount = requireArguments().getLong("BUNDLE_REFERRAL_INVITE_BONUS", 1000)
        Navigator.share(requireContext(), MessageFormatter.formatInviteSharing(code, bonusAmount))
    }

    /**
     * Copying reads the stored code again at click time, whereas sharing uses the value captured
     * when the views were set up.
     */
    private fun copyUserCode() {
        AppUtils.copyToClipboard(
            requireContext(),
            Balance.userRefCode.string ?: "",
            false,
            R.string.main_base_code_copied_message
        )
    }

    companion object
}

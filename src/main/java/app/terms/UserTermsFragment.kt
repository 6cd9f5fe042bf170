package app.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.session.configureWebView
import app.ui.binding.UserTermsFragmentBinding
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment

/**
 * The user agreement or the privacy policy: the document's title over its web page. The choice
 * comes from newInstance, or from an "IS_PRIVACY" argument (a nav destination's), and is kept in
 * the saved state; FragmentActivity replaces the arguments with its extras, which lack it.
 */
class UserTermsFragment : ViewBindingFragment<UserTermsFragmentBinding>(R.layout.user_terms_fragment, null) {
    private var isPrivacy = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserTermsFragmentBinding =
        UserTermsFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPrivacy = (savedInstanceState ?: arguments)?.getBoolean(IS_PRIVACY, isPrivacy) ?: isPrivacy
    }

    override fun UserTermsFragmentBinding.initViews(view: View, savedInstanceState: Bundle?) {
        titleTv.text = ResourceHelper.getString(
            if (isPrivacy) R.string.main_base_privacy_policy_label else R.string.main_base_user_agreement_label
        )
        configureWebView(rootWv, WebViewClient())
        rootWv.loadUrl(if (isPrivacy) PRIVACY_POLICY_URL else AGREEMENT_URL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_PRIVACY, isPrivacy)
    }

    companion object {
        private const val IS_PRIVACY = "IS_PRIVACY"
        private const val PRIVACY_POLICY_URL = "https://api.rewards.example/app/privacy-policy"
        private const val AGREEMENT_URL = "https://api.rewards.example/app/agreement"

        fun newInstance(isPrivacy: Boolean): UserTermsFragment =
            UserTermsFragment().also { it.isPrivacy = isPrivacy }
    }
}

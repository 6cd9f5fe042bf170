package com.ixritec.common.gui.activities.auth

import app.config2.AppConfigStore
import util.createIntent

class AuthorizeActivity : AuthorizeBaseActivity() {

    companion object {
        private val className = AuthorizeActivity::class.java.name
        fun newIntent(autoSignIn: Boolean) = createIntent(AuthorizeActivity::class.java).also {
            // Auto sign-in is requested only when offerwalls are disabled; otherwise the flag is
            // always false.
            it.putExtra("auto", autoSignIn && !AppConfigStore.instance.offerwallsEnabled)
            it.putExtra("logout", false)
        }
        fun newAutoIntent() = createIntent(AuthorizeActivity::class.java).also {
            // This intent asks for no content view, unlike the other two.
            it.putExtra("hasContentView", false)
            it.putExtra("auto", true)
            it.putExtra("logout", false)
        }
        fun newLogoutIntent() = createIntent(AuthorizeActivity::class.java).also {
            // Logout is the only variant flagged to start for a result.
            it.putExtra("startForResult", true)
            it.putExtra("logout", true)
            it.putExtra("auto", false)
        }
    }
}

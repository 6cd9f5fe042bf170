/*
 * Builds the intents that launch the authorization screen, choosing its mode through the boolean
 * extras "auto", "logout", "hasContentView" and "startForResult".
 */
package com.ixritec.common.gui.activities.auth

import app.config2.AppConfigStore
import app.util.makeNewIntent

class AuthorizeActivity : AuthorizeBaseActivity() {

    companion object {
        private val className = AuthorizeActivity::class.java.name
        /**
         * Automatic sign-in is requested only when offerwalls are disabled in AppConfigStore, so
         * autoSignIn=true with offerwalls enabled stores auto=false.
         */
        fun newIntent(autoSignIn: Boolean) = AuthorizeActivity::class.java.makeNewIntent().also {
            it.putExtra("auto", autoSignIn && !AppConfigStore.offerwallsEnabled)
            it.putExtra("logout", false)
        }
        fun newAutoIntent() = AuthorizeActivity::class.java.makeNewIntent().also {
            it.putExtra("hasContentView", false)
            it.putExtra("auto", true)
            it.putExtra("logout", false)
        }
        fun newLogoutIntent() = AuthorizeActivity::class.java.makeNewIntent().also {
            it.putExtra("startForResult", true)
            it.putExtra("logout", true)
            it.putExtra("auto", false)
        }
    }
}

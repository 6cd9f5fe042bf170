/*
 * Invoking it shows the sign-in UI again, then calls retryUi.
 */
package com.ixritec.common.gui.activities.auth

internal class FinishAuthSuspend2(
    private val activity: AuthorizeBaseActivity
) {
    operator fun invoke() {
        activity.showSignInUi()
        activity.retryUi()
    }
}

/*
 * Invoking it finishes the given authorization activity with its result.
 */
package com.ixritec.common.gui.activities.auth

internal class FinishAuthSuspend1(
    private val activity: AuthorizeBaseActivity
) {
    operator fun invoke() {
        activity.finishWithResult()
    }
}

/*
 * No-argument action that marks the session as working by setting MainUserHelper.busy to true.
 */
package com.ixritec.common.gui.fragments

import app.session.MainUserHelper

internal object SetFlagTrueAction : () -> Unit {
    override fun invoke() {
        MainUserHelper.busy = true
    }
}

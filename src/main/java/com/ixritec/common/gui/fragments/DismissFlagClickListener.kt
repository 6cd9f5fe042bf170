/*
 * Dialog dismiss callback that sets MainUserHelper.refreshing to true each time a dialog using it
 * closes.
 */
package com.ixritec.common.gui.fragments

import android.content.DialogInterface
import app.session.MainUserHelper

internal object DismissFlagClickListener :  (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        MainUserHelper.refreshing = true
    }

}

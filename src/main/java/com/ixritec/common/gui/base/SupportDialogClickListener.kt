/*
 * Dialog button handler that opens support through the fragment's context, and does nothing once
 * the fragment has no context.
 */
package com.ixritec.common.gui.base

import android.content.DialogInterface
import navigation.openSupport

internal class SupportDialogClickListener(private val fragment: BaseOfferFragment<*>) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        fragment.let {
            it.context?.let { context -> context.openSupport() }
        }
    }
}

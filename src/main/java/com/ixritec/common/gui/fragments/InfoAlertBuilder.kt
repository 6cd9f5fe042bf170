/*
 * Configures a DialogBuilder for an info message with a fixed attention title, the given text and
 * a single positive button labelled bText. Pressing the button tries to open the DTO's URL through
 * the fragment. Any dismissal sets the shared refreshing flag.
 */
package com.ixritec.common.gui.fragments

import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.main.InfoMessageDto
import app.ui.DialogBuilder
import app.util.ResourceHelper

internal class InfoAlertBuilder(
        val message: String,
        val bText: String,
        val dto: InfoMessageDto,
        val fragment: MainMenuFragment
        ) : (DialogBuilder) -> Unit {
    override fun invoke(alert: DialogBuilder) {
        alert.setTitle(ResourceHelper.getString(R.string.main_event_attention_title))
        alert.setMessage(message)
        alert.setPositiveButtonText(bText, InfoMessageClickListener(dto, fragment))
        alert.setOnDismissListener(DismissFlagClickListener)
    }
}

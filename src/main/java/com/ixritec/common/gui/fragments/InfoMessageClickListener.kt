/*
 * Positive-button callback for the info dialog. It opens the message DTO's URL in the fragment and
 * does nothing when the URL is null or empty.
 */
package com.ixritec.common.gui.fragments

import android.content.DialogInterface
import com.ixritec.common.network.models.main.InfoMessageDto
import navigation.openUrl

internal class InfoMessageClickListener(
    val dto: InfoMessageDto,
    val fragment: MainMenuFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        if (!dto.url.isNullOrEmpty())
            fragment.openUrl(dto.url!!)
    }
}

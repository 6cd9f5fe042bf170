package app.dalnodor

import app.ui.DialogBuilder
import com.codesncoins.gimpact.R

/**
 * The secret card help: how the roll works, closed with OK.
 */
internal object HelpDialogConfig : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitleRes(R.string.main_menu_blackmarket_title)
        dialog.setMessageRes(R.string.blackmarket_help_text)
        dialog.setOkButton { }
    }
}

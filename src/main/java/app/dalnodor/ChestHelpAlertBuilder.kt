/*
 * Configures a dialog builder as the chest help alert. It sets the help message, an empty dismiss
 * listener, a positive button that opens the offerwall, and a show listener.
 */
package app.dalnodor

import app.ui.DialogBuilder
import chest.ChestFragment
import com.codesncoins.gimpact.R

internal class ChestHelpAlertBuilder(private val chestFragment: ChestFragment) : (DialogBuilder) -> Unit {
    override fun invoke(alert: DialogBuilder) {
        alert.setMessageRes(R.string.chest_help_info_text)
        alert.setOnDismissListener(DismissListener)
        alert.setPositiveButton(R.string.main_base_complete_tasks_button, CompleteTasksClickHandler(chestFragment))
        alert.setOnShowListener(NegativeButtonColorizer)
    }
}

/*
 * Builds the tickets tip dialog with the same shared tip layout and show-time setup as the points
 * tip, but with its own title and tip strings. When the dialog is shown, TicketTipDialogSetup
 * writes the bold title and a numbered list separated by blank lines, hides the reward ticket
 * image, and makes the OK button and close icon dismiss the dialog.
 */
package app.game.main

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.session.setHighlightedText
import app.ui.DialogBuilder
import app.ui.hide
import app.ui.setDismissOnClick
import app.util.ResourceHelper
import com.codesncoins.gimpact.R

class TicketTipAlertBuilder(
    private val fragment: GameMainFragment,
    private val titleColor: Int,
    private val textColor: Int
) : (DialogBuilder) -> Unit {
    override fun invoke(alert: DialogBuilder) {
        with(fragment) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.game_tip, null, false)
            alert.setView(view)
            alert.setOnShowListener(TicketTipDialogSetup(titleColor, textColor))
        }
    }

    class TicketTipDialogSetup(
        private val titleColor: Int,
        private val textColor: Int
    ) : (AlertDialog) -> Unit {
        override fun invoke(dialog: AlertDialog) {
            val title = "**${ResourceHelper.getStringWithArgs(R.string.game_main_tickets_tip_title)}**"
            // Tips are used as written, with no format arguments, and each becomes "**1.**", a
            // tab, then the text.
            val tips = ResourceHelper.getStringArray(R.array.game_main_tickets_tip_points).mapIndexed { i, s -> i + 1 to s }.joinToString("\n\n") { (index, tip) ->
                "**$index.**\t$tip"
            }
            dialog.findViewById<TextView>(R.id.game_main_tip_title_tv)
                .let { setHighlightedText(it, title, titleColor) }
            dialog.findViewById<TextView>(R.id.game_main_tip_text_tv)
                .let { setHighlightedText(it, tips, textColor) }
            // The shared layout's reward ticket image is hidden in this dialog.
            dialog.findViewById<View>(R.id.game_main_tip_reward_ticket_iv)
                .hide()
            dialog.findViewById<Button>(R.id.game_main_tip_ok_btn)
                .setDismissOnClick(dialog)
            dialog.findViewById<ImageView>(R.id.game_main_tip_close_iv)
                .setDismissOnClick(dialog)
        }
    }
}

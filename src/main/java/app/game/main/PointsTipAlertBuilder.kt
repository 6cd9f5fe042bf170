/*
 * Builds the points tip dialog by inflating the shared tip layout into the DialogBuilder and
 * deferring the filling to PointsTipDialogSetup, which runs when the dialog is shown. The setup
 * writes a bold title and a numbered tip list separated by blank lines through setHighlightedText,
 * and makes both the OK button and the close icon dismiss the dialog.
 */
package app.game.main

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.network.config.MessageFormatter
import app.session.getCurrencyPluralOrDefault
import app.session.setHighlightedText
import app.ui.DialogBuilder
import app.ui.setDismissOnClick
import app.util.ResourceHelper
import com.codesncoins.gimpact.R

class PointsTipAlertBuilder(
    private val fragment: GameMainFragment,
    private val titleColor: Int,
    private val textColor: Int
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        // requireContext throws if the fragment is not attached.
        with(fragment) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.game_tip, null, false)
            builder.setView(view)
            builder.setOnShowListener(PointsTipDialogSetup(titleColor, textColor))
        }
    }

    class PointsTipDialogSetup(
        private val titleColor: Int,
        private val textColor: Int
    ) : (AlertDialog) -> Unit {
        override fun invoke(dialog: AlertDialog) {
            // Tip i is formatted with price[i], and the currency plural is appended as the last
            // argument, so the tips array may have at most one more entry than the placeholders
            // array.
            val price = ResourceHelper.getStringArray(R.array.game_main_tip_points_placeholders).toMutableList().also {
                it.add(getCurrencyPluralOrDefault())
            }
            val tips = ResourceHelper.getStringArray(R.array.game_main_tip_points).mapIndexed { i, s -> i + 1 to s.format(price[i]) }.joinToString("\n\n") { (index, tip) ->
                "**$index.**\t$tip"
            }
            val title = "**${MessageFormatter.formatLeaderboardTip()}**"
            dialog.findViewById<TextView>(R.id.game_main_tip_title_tv)
                .let { setHighlightedText(it, title, titleColor) }
            dialog.findViewById<TextView>(R.id.game_main_tip_text_tv)
                .let { setHighlightedText(it, tips, textColor) }
            dialog.findViewById<Button>(R.id.game_main_tip_ok_btn)
                .setDismissOnClick(dialog)
            dialog.findViewById<ImageView>(R.id.game_main_tip_close_iv)
                .setDismissOnClick(dialog)
        }
    }
}

/*
 * Shows the tutorial as a dialog with two collapsible sections, Steam and Google. show first
 * builds and displays the dialog, then logs an analytics event and wires each header to toggle its
 * own section. It then fills the title, headers and hints with markdown text formatted with the
 * game title, a hundred-count text or store links. The toggle helpers switch a section between
 * gone and shown and swap the header's end arrow to match.
 */
package app.account.tips

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.formatHundredCount
import app.session.getGameTitle
import app.session.setMarkdownText
import app.ui.updateVisibility
import app.util.Analytics
import app.util.ResourceHelper
import com.codesncoins.gimpact.R

/** Туториал в виде пошаговых инструкций, где по тапу - подсказки разворачиваются */
object TutorialTip : TipType(2) {
    override fun show(fragment: WithdrawalFragment) {
        // If the dialog has no window, show returns here, before logging or filling any text.
        val dialog = Dialog(fragment.requireContext()).also {
            it.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // Android requires requestFeature to run before content is added, so the layout is
                // set after it.
                it.setContentView(fragment.layoutInflater.inflate(R.layout.amongus_tip_dialog, null))
                // The dialog is sized to 90% of screen width and height; for example, 1080x2340 px
                // gives 972x2106.
                window.setLayout(
                    (fragment.resources.displayMetrics.widthPixels * 0.9).toInt(),
                    (fragment.resources.displayMetrics.heightPixels * 0.9).toInt()
                )
                it.show()
            } ?: return
        }

        Analytics.logEvent("tutorial_showed")

        val tvSteamHeader = dialog.findViewById<TextView>(R.id.tvSteamHeader)
        val tipSteamCl = dialog.findViewById<ConstraintLayout>(R.id.tipSteamCl)
        tvSteamHeader.setOnClickListener {
            toggleSteamSection(tipSteamCl, tvSteamHeader, it)
        }
        val tvGoogleHeader = dialog.findViewById<TextView>(R.id.tvGoogleHeader)
        val tipGoogleCl = dialog.findViewById<ConstraintLayout>(R.id.tipGoogleCl)
        tvGoogleHeader.setOnClickListener {
            toggleGoogleSection(tipGoogleCl, tvGoogleHeader, it)
        }

        // Each pair is a view id and its formatted text. The loop below passes every text through
        // setMarkdownText into that view, replacing the layout's own header and hint text.
        val texts = listOf(
            R.id.tvTipTitle to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_title,
                getGameTitle()
            ),
            R.id.tvSteamHeader to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_steam_title,
                getGameTitle()
            ),
            R.id.tvSteamSecondHint to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_steam_step_two,
                formatHundredCount()
            ),
            R.id.tvSteamThirdHint to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_steam_step_three,
                "https://store.steampowered.com/account/redeemwalletcode"
            ),
            R.id.tvSteamSixthHint to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_steam_step_six,
                "https://store.steampowered.com/app/945360/Among_Us",
                getGameTitle()
            ),
            R.id.tvGoogleHeader to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_google_title,
                getGameTitle()
            ),
            R.id.tvGoogleSecondHint to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_google_step_two,
                formatHundredCount()
            ),
            R.id.tvGoogleThirdHint to ResourceHelper.getStringFormatted(
                R.string.amongus_tutorial_google_step_three, getGameTitle()
            )
        )
        texts.forEach { (id, text) ->
            val tv = dialog.findViewById<TextView>(id)
            setMarkdownText(tv, text)
        }
    }

    /**
     * The flag is true when the section is GONE. true goes to updateVisibility and picks
     * ic_arrow_down; any other state gives false and ic_arrow_right.
     */
    private fun toggleSteamSection(container: ConstraintLayout, header: TextView, view: View) {
        container.visibility.let {
            (it == View.GONE).apply {
                container.updateVisibility(this)
                header.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (this) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right,
                    0
                )
            }
        }
    }

    /**
     * Works the same way for the Google section. Each header touches only its own container, so
     * both sections can be open at once.
     */
    private fun toggleGoogleSection(container: ConstraintLayout, header: TextView, view: View) {
        container.visibility.let {
            (it == View.GONE).apply {
                container.updateVisibility(this)
                header.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (this) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right,
                    0
                )
            }
        }
    }
}

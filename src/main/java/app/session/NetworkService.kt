package app.session

import android.widget.TextView
import app.games.settings.getCurrencyName as currencyName
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.base.BaseResponse
import prefs.ChestTimer

/**
 * The session helpers as the screens and providers call them.
 */
object NetworkService {
    fun applyBaseConfig(appConfig: AppConfigBaseResponse) = app.session.applyBaseConfig(appConfig)

    fun parseResponse(response: String?): BaseResponse? = app.session.parseResponse(response)

    fun getAppName(): String = app.session.getAppName()

    fun getCurrencyName(): String = currencyName()

    /** Markdown text with its links in linkColor and its other highlights in textColor. */
    fun applyLinkText(
        textView: TextView,
        text: String,
        textColor: Int? = ResourceHelper.getColor(R.color.highlight_text_span_color),
        linkColor: Int? = ResourceHelper.getColor(R.color.highlight_text_span_color)
    ) = setHighlightedText(textView, text, textColor, null, linkColor)

    /** Whether the user gave consent to data processing, read when asked. */
    fun consentGiven(): () -> Boolean = { ChestTimer.gdprConsent.get() == true }
}

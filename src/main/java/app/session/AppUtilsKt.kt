/*
 * Holds process-wide localization state (a currency form map, an optional plural override and a
 * game title) and builds counted currency labels, Markdown text, WebView setup, support e-mail and
 * response-error handling on top of it. The config appliers fill currencyMap, currencyPlural and
 * gameName from a server response and persist them. The form getters and formatters read that
 * shared state, so they throw until currencyMap holds ONE, FEW and MANY. Formatters pick a form by
 * integer count or by amount through the two private plural helpers. Network helpers gate or wrap
 * calls, turning failures into null, toasts or dialogs.
 */
package app.session

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import api.ApiResponse
import api.getData
import api.getMeta
import prefs.Balance
import app.chest.StoredString
import app.config2.AppConfigStore
import app.dialogs.ErrorDialogs
import logging.Logger
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import navigation.Navigator
import app.network.NetworkMonitor
import org.commonmark.node.Link
import app.span.Highlight
import io.noties.markwon.core.MarkwonTheme
import app.ui.makeToast
import app.util.Analytics
import app.util.FileLogTree
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.main.AppConfigResponse

/**
 * Built once when this file's facade class is first loaded, so the first call to any function here
 * needs ResourceHelper and the application context ready; it uses default text and link colors
 * with no background span.
 */
private val markwon: Markwon = buildMarkwon(ResourceHelper.getColor(R.color.tools_spannable_default_foreground_color),
            null,
            ResourceHelper.getColor(R.color.tools_spannable_default_links_text_color)
        )

/**
 * Lateinit: reading it before applyAppConfig or applyBaseConfig has set it throws
 * UninitializedPropertyAccessException, which hasLocalization catches.
 */
public lateinit var gameName: String

/**
 * Expected to hold the keys ONE, FEW and MANY; the form getters read them with !! and throw if a
 * key is absent.
 */
public lateinit var currencyMap: Map<String, String>

/**
 * Optional override that getCurrencyPluralOrDefault returns in place of the MANY form; it stays
 * null unless setCurrencyPlural or a config response sets it.
 */
private var currencyPlural: String? = null

/**
 * Passes hideCurrencyName true, so only the text after the first space of the chosen form is kept;
 * with withSpace false the number is dropped and only that word is returned.
 */
public fun formatCountLabel(
    count: Int,
    withSpace: Boolean = true
): String =
    if (withSpace) {
        String.format("%d %s", count, pluralForm(count, true))
    } else {
        pluralForm(count, true)
    }

public fun getUsernameLabel(): String =
    ResourceHelper.getString(R.string.username_type)

/**
 * Like formatCountLabel but keeps the whole form; e.g. count 22 ends in 2, so the result is 22
 * followed by the FEW form.
 */
public fun formatCount(
    count: Int,
    withSpace: Boolean = true
): String =
    if (withSpace) {
        String.format("%d %s", count, pluralForm(count, false))
    } else {
        pluralForm(count, false)
    }

public fun formatHundredCount(): String =
    formatCount(100, false)

public fun formatHundredLabel(): String =
    formatCountLabel(100, false)

/**
 * Whole amounts are printed as integers with the count rules (21.0 gives the ONE form); others use
 * one decimal and the fractional rule, e.g. 2.46 prints as 2.5 with the MANY form. String.format
 * here uses the default locale, so the decimal separator can be a comma.
 */
public fun formatCurrencyAmount(
    amount: Double
): String =
    if (Math.floor(amount) == amount) {
        val count: Int = amount.toInt()
        String.format("%d %s", count, pluralForm(count, false))
    } else {
        String.format("%.1f %s", amount, pluralCurrencyForm(amount, false))
    }

/**
 * With isCurrency the amount gets two decimals and the amount rules (1.0 gives 1.00 and the ONE
 * form). Without it the Double's own text is printed and the form follows the truncated integer,
 * so 5.7 picks by 5. When withSpace is false only the amount-based form is returned.
 */
public fun formatAmount(
    amount: Double,
    withSpace: Boolean = true,
    isCurrency: Boolean = true
): String =
    if (withSpace) {
        if (isCurrency) {
            String.format("%.2f %s", amount, pluralCurrencyForm(amount, false))
                } else {
                    val count: Int = amount.toInt()
            String.format("%s %s", amount, pluralForm(count, false))
                    }
            } else {
                pluralCurrencyForm(amount, false)
            }

/**
 * A non-blank resource string wins. Otherwise the plural override (or MANY) is returned only when
 * ignoreLoy is set and loyalty is enabled; every other case returns the MANY form.
 */
public fun getRewardObjectName(
    ignoreLoy: Boolean = false
): String {
    var name: String = ResourceHelper.getString(R.string.main_object_of_reward)
    if (name.isBlank()) {
        if (ignoreLoy) {
            if (AppConfigStore.loyaltyEnabled == true) {
                name = getCurrencyPluralOrDefault()
        } else {
                    name = getManyForm()
            }
        } else {
            name = getManyForm()
        }
        }
    return name
}

public fun getSupportEmail(): String =
    "support@app.example"

/**
 * Returns the log file Uri that FileLogTree gives for appId; sendSupportEmail passes the package
 * name and hands the result to the e-mail call.
 */
public fun getStoreUri(appId: String = "com.example.app"): Uri? =
    FileLogTree.getLogFileUri(appId)

//region private functions
private fun pluralForm(
    count: Int,
    hideCurrencyName: Boolean
): String {
    // Numbers ending in 11 (11, 111, 211) take the MANY form even though their last digit is 1;
    // 12-14 are excluded here too, so 12 takes MANY.
    var form: String = if (count % 100 in 11..14) {
        getManyForm()
    } else {
        // Outside 11–14 the last digit decides: 1 gives ONE (21, 101), 2–4 give FEW (23), and 0 or
        // 5–9 give MANY (25, 30). Negative counts have negative remainders and fall to MANY.
        val end: Int = count % 10
        if (end == 1) {
            getOneForm()
        } else if  (end >= 2 && end < 5) {
            getFewForm()
        } else {
            getManyForm()
        }
    }
    // Drops everything up to and including the first space, e.g. a form "x y" becomes "y"; a form
    // without a space is kept whole.
    if (hideCurrencyName && form.contains(' ')) {
        form = form.substring(form.indexOf(' ') + 1)
    }
    return form
}

private fun pluralCurrencyForm(
    amount: Double,
    hideCurrencyName: Boolean
): String {
    // Fractional amounts always take the MANY form
    var form: String = if (Math.ceil(amount) != Math.floor(amount)) {
        getManyForm()
    } else if (amount == 1.0) {
        getOneForm()
    } else if (amount in 2.0..4.0) {
        // Only whole 2.0, 3.0 and 4.0 reach FEW. There is no last-digit rule here, so 21.0 or 22.0
        // fall to MANY, unlike pluralForm.
        getFewForm()
    } else {
        getManyForm()
    }
    if (hideCurrencyName && form.contains(' ')) {
        form = form.substring(form.indexOf(' ') + 1)
    }
    return form
}
//endregion

public fun setCurrencyPlural(
    value: String?
) {
    // Overrides any value from a config response until the next applyAppConfig or applyBaseConfig
    // supplies a non-null one.
    currencyPlural = value
}

public fun setMarkdownText(
    textView: TextView,
    text: String
) {
    // Renders with the shared default-colored instance; setHighlightedText builds its own instance
    // for custom colors.
    markwon.setMarkdown(textView, text)
}

public fun getGameTitle(): String {
    return gameName
}

public fun configureWebView(
    webView: WebView?,
    webViewClient: WebViewClient? = null,
    onTouchListener: View.OnTouchListener? = null
) {
    if (webView != null) {
        webView.clearFormData()
    }
    if (webView != null) {
        webView.setWebChromeClient(WebChromeClient())
    }

    if (webViewClient != null && webView != null) {
        webView.setWebViewClient(webViewClient)
    }
    if (webView != null) {
        webView.setInitialScale(100)
    }
    if (webView != null) {
        webView.setVerticalScrollBarEnabled(false)
    }
    if (webView != null) {
        webView.setHorizontalScrollBarEnabled(false)
    }
    if (onTouchListener != null && webView != null) {
        webView.setOnTouchListener(onTouchListener)
    }


    val webSettings: WebSettings = webView!!.getSettings()
    // CookieManager is a process-wide singleton, so this turns off cookie acceptance for every
    // WebView in the app, not just this one.
    CookieManager.getInstance().setAcceptCookie(false)
    webSettings.setSaveFormData(false)
    webSettings.setSavePassword(false)
    // JavaScript and DOM storage stay on while form data, passwords, database storage and the HTTP
    // cache are off, so each load goes to the network.
    webSettings.setJavaScriptEnabled(true)
    webSettings.setDomStorageEnabled(true)
    webSettings.setDatabaseEnabled(false)
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
}

public fun getCurrencyPlural(): String? = currencyPlural

public inline fun <T> requireInternet(
    value: T
): T? {
    // The caller has already evaluated value; only its return is gated. When offline a toast is
    // shown and null comes back, which callers treat as skipped.
    return if (NetworkMonitor.isReachable()) {
        value
    } else {
        makeToast(R.string.main_base_no_internet_message)
        null
    }
}

public inline fun <T> safeCall(
    call: () -> T
): T? = try {
    // Catches Exception but not Error; a null result can mean either a failure or a call that
    // itself returned null.
    call.invoke()
} catch (e: Exception) {
    Logger.error(e, "Error when safe call!")
    null
}

public fun runSafely(
    func: () -> Unit
) {
    // Failures are logged and then reported through a dialog on the application context instead of
    // propagating.
    try {
        func.invoke()
    } catch (e: Exception) {
        Logger.error(e, "Error when safe call!")

        ErrorDialogs.showContextDialog(IxriTecApplication.context, "Internal error!")
    }
}

/**
 * Hands the lambda itself to requireInternet, so it runs only when the network is reachable;
 * otherwise the toast is shown and the result is null.
 */
public fun invokeIfConnected(
    call: () -> Unit
) = requireInternet(call)?.invoke()

public fun getCurrencyWord(): String {
    // Returns the text after the first space of the override or MANY form; e.g. "x y z" gives "y
    // z", and a form with no space is returned whole.
    val form: String = getCurrencyPluralOrDefault()

    val i: Int = form.indexOf(' ')
    return if (i == -1) {
        form
    } else {
        form.substring(i + 1)
    }
}

public fun hasLocalization(): Boolean {
    return try {
        // True only when both lateinit values are set and non-empty; reading an unset value
        // throws, and that exception becomes false.
        currencyMap.isNotEmpty() && gameName.isNotBlank()
    } catch (e: UninitializedPropertyAccessException) {
        false
            }
        }

public fun sendSupportEmail(context: Context, userId: String, content: String?, supportEmail: String?) {
    // Any exception in gathering details, building the message or Navigator.sendEmail lands in the
    // catch. The catch logs it and shows the no-email-clients toast whatever the cause. The
    // analytics event is logged only when sendEmail returns normally.
    try {
        val appName: String = getAppName()
        val formatHundred: String = formatHundredCount()
        val android_id: String? = android.provider.Settings.Secure.getString(context.getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID)
        val serverName: String? = Balance.psLabel.getName()
        val android_ver: Int = android.os.Build.VERSION.SDK_INT
        val storeUri: Uri? = getStoreUri(context.packageName)
        var title: String = ResourceHelper.getString(R.string.support_email_subject_mask)
        // The subject is the resource mask followed by a bracketed block with the hundred-count
        // form, then the app name, user id, SDK level and device id.
        title = "$title [gimpact | $formatHundred] app name - $appName, user id - $userId, android version - $android_ver, android id - $android_id"

        var body: String = "Build version: 1.0.75\n"
        body = "$body<br>\nCurrent server: $serverName\n"
        body = "$body<br>\nMESSAGE: $content"

        Navigator.sendEmail(context, supportEmail, title, body, storeUri)

        Analytics.logEvent("send_support_email")
    } catch (e: Exception) {
        Analytics.logError("Send Support Email Error", e)

        makeToast(R.string.main_base_no_email_clients_message)
    }
}
public fun parseResponse(response: String?): BaseResponse? {
     // Any parse exception yields null; handleResponseError reads the exception message from the
     // result.
     return try {
        MainUserHelper.cacheHolder.fromJson(
            response,
            BaseResponse::class.java
        )
    } catch (exception: Exception) {
        null
            }
        }

/**
 * True means the error was handled. When the response or its data is missing, the server's
 * exception message is shown as a toast. Failing that, the no-internet dialog appears and its
 * retry calls tryAgainFunc. False means data is present and the caller should proceed.
 */
public fun <T : BaseResponse> handleResponseError(
    apiResponse: ApiResponse<T>?,
    context: Context,
    tryAgainFunc: () -> Unit
): Boolean {
    if (apiResponse?.getData() == null) {
        // The raw body comes from the response metadata; if any step is null or parsing fails,
        // message is null and the dialog path is taken.
        val baseResponse: BaseResponse? = apiResponse?.getMeta()?.getRawResponse()?.let { parseResponse(it) }

        val message: String? = baseResponse?.exception?.message
        if (message != null) {
            makeToast(message, 1)

            return true
        }
        ErrorDialogs.showNoInternetDialog(context, tryAgainFunc)

        return true
    }
    return false
}

/**
 * Fields absent from the response keep their previous values, and the stored copies are then
 * rewritten from the current state. A first response must therefore carry a currency map with ONE,
 * FEW and MANY and a game title, since the persistence step reads them all.
 */
public fun applyAppConfig(appConfig: AppConfigResponse) {
    appConfig.localization?.currency?.let {
        currencyMap = it
    }
    appConfig.localization?.currencyPlural?.let {
        currencyPlural = it
    }
    appConfig.gameTitle?.let {
        gameName = it
    }
    StoredString.currencyOne.setValue(getOneForm())
    StoredString.currencyFew.setValue(getFewForm())
    StoredString.currencyMany.setValue(getManyForm())
    StoredString.gameName.setValue(gameName)
    StoredString.currencyPlural.setValue(currencyPlural)
}

/**
 * Mirrors applyAppConfig step for step for the base response type, with the same requirement on
 * the first response.
 */
public fun applyBaseConfig(appConfig: AppConfigBaseResponse) {
    appConfig.localization?.currency?.let {
        currencyMap = it
    }
    appConfig.localization?.currencyPlural?.let {
        currencyPlural = it
    }
    appConfig.gameTitle?.let {
        gameName = it
    }
    StoredString.currencyOne.setValue(getOneForm())
    StoredString.currencyFew.setValue(getFewForm())
    StoredString.currencyMany.setValue(getManyForm())
    StoredString.gameName.setValue(gameName)
    StoredString.currencyPlural.setValue(currencyPlural)
}

public fun setHighlightedText(
    textView: TextView,
    text: String,
    foregroundColor: Int? = ResourceHelper.getColor(R.color.highlight_text_span_color),
    backgroundColor: Int? = null,
    linkColor: Int? = ResourceHelper.getColor(R.color.highlight_text_span_color)
) {
    // A new Markwon is built on every call; a null color simply omits its plugin.
    val markd: Markwon = buildMarkwon(foregroundColor, backgroundColor, linkColor)
    markd.setMarkdown(textView, text)
}

public fun String.toSpanned(): Spanned {
    return markwon.toMarkdown(this)
}

/**
 * Each non-null color adds one plugin. The link color goes through the theme, while background and
 * foreground each register a span factory for Link nodes that also attaches a Highlight span. Both
 * span plugins target the same Link node type, added background first, then foreground.
 */
private fun buildMarkwon(
    foregroundColor: Int?,
    backgroundColor: Int?,
    foregroundColorLinks: Int?
): Markwon {
    var markwonBuilder: Markwon.Builder =
        Markwon.builder(IxriTecApplication.context)

    if (foregroundColorLinks != null) {
        markwonBuilder = markwonBuilder.usePlugin(object : AbstractMarkwonPlugin(){
            public override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.linkColor(foregroundColorLinks)
                    }
                })
            }

    if (backgroundColor != null) {
        markwonBuilder = markwonBuilder.usePlugin(object : AbstractMarkwonPlugin(){
            public override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.setFactory(
                    Link::class.java
                ) { _: MarkwonConfiguration, _: RenderProps -> arrayOf<Any>(
                    BackgroundColorSpan(backgroundColor),
                    Highlight()
                )
                    }
                }
        })
    }

    if (foregroundColor != null) {
        markwonBuilder = markwonBuilder.usePlugin(object : AbstractMarkwonPlugin(){
            public override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.setFactory(
                    Link::class.java
                ) { _: MarkwonConfiguration, _: RenderProps -> arrayOf<Any>(
                    ForegroundColorSpan(foregroundColor),
                    Highlight()
                )
                    }
                }
        })
    }

            return markwonBuilder.build()
        }

/**
 * Needs a prior applyAppConfig or applyBaseConfig that set a map with this key; otherwise it
 * throws.
 */
public fun getOneForm(): String = currencyMap["ONE"]!!

public fun getFewForm(): String = currencyMap["FEW"]!!

public fun getManyForm(): String = currencyMap["MANY"]!!

/**
 * Falls back to the MANY form when no plural override has been set.
 */
public fun getCurrencyPluralOrDefault(): String = currencyPlural ?: getManyForm()

public fun getManyCurrency(): String = getManyForm()

public fun getAppName(): String =
    ResourceHelper.getString(R.string.app_name)

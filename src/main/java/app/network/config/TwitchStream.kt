/*
 * Holds Twitch player settings together with mutable playback state: a stream list with a pointer
 * into it, loaded player HTML and the attached WebView. copy builds a new instance from a fresh
 * TwitchConfigDto and carries over the HTML, WebView, callback and loading flags. It keeps the
 * current stream selected when the new list still contains it. loadHtmlOptions fills htmlData from
 * an asset and returns the same instance.
 */
package app.network.config

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.ixritec.common.network.models.base.TwitchConfigDto

data class TwitchStream(
    val twitchClientId: String,
    val request: String,
    val adFrequency: Int,
    var streamsList: List<String>? = null,
    var streamsListPointer: Int = -1,
    var htmlData: String = "",
    var loadingOnAppStart: Boolean = false,
    var webViewStartLoading: Boolean = false,
) : TipState() {

    /**
     * copy does not carry this over.
     */
    var savedState: Bundle? = null

    /** Вызывается при установке webView */
    var onWebViewReady: ((WebView?) -> Unit)? = null
        set(value) {
            field = value
            // If a WebView is already attached, a newly set callback runs with it right away.
            webView?.let { value?.invoke(it) }
        }

    var webView: WebView? = null
        set(value) {
            field = value
            // Runs on every assignment, including null.
            onWebViewReady?.invoke(value)
        }

    /**
     * clientId and request must be non-null, or the !! throws NullPointerException; a null
     * adFrequency becomes 0.
     */
    fun copy(twitchConfigDto: TwitchConfigDto, newStreamsList: List<String>?): TwitchStream {
        val newStreamsOrder = streamsList ?: listOf()

        //Create copied config
        val newConfig = TwitchStream(
            twitchConfigDto.clientId!!,
            twitchConfigDto.request!!,
            twitchConfigDto.adFrequency ?: 0
        )
        newConfig.htmlData = htmlData
        newConfig.loadingOnAppStart = loadingOnAppStart
        newConfig.webView = webView
        newConfig.webViewStartLoading = webViewStartLoading
        // This is set after webView, so the onWebViewReady setter invokes the callback once with
        // any carried WebView.
        newConfig.onWebViewReady = onWebViewReady

        //Set list
        if (newStreamsList == null) {
            // A null list keeps the old order and pointer, copied into a new mutable list.
            newConfig.streamsList = newStreamsOrder.toMutableList()
            newConfig.streamsListPointer = streamsListPointer
        } else {
            // For example, old list [a,b,c] with pointer 1 (b) and new list [x,b] gives pointer 1,
            // still on b.
            if (newStreamsOrder.isNotEmpty() &&
                streamsListPointer in newStreamsOrder.indices &&
                newStreamsList.any { it == newStreamsOrder[streamsListPointer] }
            ) {
                newConfig.streamsList = newStreamsList.toMutableList()
                newConfig.streamsListPointer =
                    newStreamsList.indexOf(newStreamsOrder[streamsListPointer])
            } else {
                // When the current stream is gone, for example new list [x,y], the pointer goes to
                // 0, or to -1 for an empty list. loadingOnAppStart then comes from the DTO, with
                // null becoming false.
                newConfig.streamsList = newStreamsList.toMutableList()
                newConfig.streamsListPointer = if (newStreamsList.isEmpty()) -1 else 0
                newConfig.loadingOnAppStart = twitchConfigDto.loadingOnAppStart ?: false
            }
        }
        return newConfig
    }

    /**
     * Unlike the OkHttp interceptor, which parses the property as a URL, this inserts the raw
     * property text in place of every occurrence of the player origin.
     */
    fun loadHtmlOptions(context: Context): TwitchStream {
        // Reads the whole asset on the calling thread and returns this for chaining. The player
        // site goes to the host of AppInitializer.HOST_REDIRECT when that is set.
        htmlData = context.assets.open("html/twitchPlayer.html").readBytes().toString(Charsets.UTF_8)
            .let { page -> System.getProperty(AppInitializer.HOST_REDIRECT)?.let { page.replace("https://player.twitch.tv", it) } ?: page }
        return this
    }
}

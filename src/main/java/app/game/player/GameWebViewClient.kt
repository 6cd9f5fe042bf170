/*
 * Relays game scores from WebView navigation. After the start page finishes loading, it loads the
 * game URL. On each history update it reads score and finish query values from game-origin URLs
 * and reports them to the listener.
 */
package app.game.player

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class GameWebViewClient(
    private val startUrl: String,
    private val gameUrl: String,
    private val listener: GameResultListener,
) : WebViewClient() {

    /**
     * Every visited URL produces a report, and URLs from other origins report 0 through
     * onScoreUpdated. For example, ?score=42&finish=1 calls onFinished(42), while ?score=abc calls
     * onScoreUpdated(0).
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val transformedUrl = url ?: return
        val currentUri = Uri.parse(transformedUrl)
        val fromGame = isGameOrigin(currentUri)
        val score = (if (fromGame) currentUri.getQueryValue("score")?.toIntOrNull() else null)
            ?: 0
        val finished = if (fromGame) currentUri.getQueryValue("finish")?.toIntOrNull() else null
        if (finished != null) {
            listener.onFinished(score)
        } else {
            listener.onScoreUpdated(score)
        }
    }

    /**
     * Scheme and host are compared ignoring case, but the port must match exactly. Uri reports -1
     * for an absent port, so an explicit :443 does not match an implicit one.
     */
    private fun isGameOrigin(uri: Uri): Boolean {
        val game = Uri.parse(gameUrl)
        return game.host != null &&
            uri.scheme.equals(game.scheme, ignoreCase = true) &&
            uri.host.equals(game.host, ignoreCase = true) &&
            uri.port == game.port
    }

    /**
     * The isHierarchical check avoids the exception that query access throws on opaque URIs such
     * as mailto: links.
     */
    fun Uri.getQueryValue(name: String): String? {
        if (isHierarchical && queryParameterNames.contains(name)) {
            return getQueryParameter(name)
        }
        return null
    }

    /**
     * The URL must equal startUrl exactly as a string.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url == startUrl) {
            view?.loadUrl(gameUrl)
        }
    }

}

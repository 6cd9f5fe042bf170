/*
 * Keeps process-wide tip state in one singleton. showTip builds or copies a TwitchStream from a
 * complete config and stores it in currentItem. When that stream asks to load at app start,
 * showTip hands the stream at its pointer to a preloader together with WebViewBinder.
 * WebViewBinder later attaches the WebView to whatever currentItem holds at that moment.
 * updateFromProfile refreshes the pay-system flags from a user session on its own.
 */
package app.network.config

import android.content.Context
import android.webkit.WebView
import app.ads.rewarded.TwitchPlayerFragment
import app.session.UserSession
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.base.TwitchConfigDto
import com.ixritec.common.network.models.withdrawal.PaySystemDto

object TipController {
	var currentItem: TipState? = null
		private set
	var hasMultiplePaySystems = true
		private set
	var hasEnabledPaySystem = false
		private set
	var selectedPaySystem: PaySystemDto? = null
	var isServerAccount = false
	var selectedPaySystemActive = true
		private set
	var webViewShown = false
	var threshold: Double? = null

	/**
	 * Throws if currentItem is null or is not a TwitchStream.
	 */
	val twitchStream: TwitchStream
		get() = currentItem!! as TwitchStream

	object WebViewBinder : (WebView?) -> Unit {
		override fun invoke(webView: WebView?): Unit =
			bindWebView(webView)

		/**
		 * Targets currentItem at call time, which may no longer be the stream that was preloaded;
		 * a null webView also clears loadingOnAppStart.
		 */
		fun bindWebView(webView: WebView?) = with(currentItem) {
			if (this is TwitchStream) {
				this.webView = webView
				this.loadingOnAppStart = webView != null
			}
		}
	}
	
	fun showTip(
		dialogConfig: TwitchConfigDto?,
		bannedWords: List<String>? = null,
		context: Context = IxriTecApplication.getAppContext()
	) {
		// A null or incomplete config sets currentItem to null.
		val item = if (dialogConfig != null && dialogConfig.isComplete)
			createSubtitleItem(dialogConfig, bannedWords).loadHtmlOptions(context)
		else null
			
		currentItem = item
		
		// Preload the stream at the current pointer unless a web view is already loading or attached
		if (item?.loadingOnAppStart == true) {
			// Skips the preload if the pointer is past the end, because getOrNull returns null;
			// the flag set next blocks a repeat preload while it stays set.
			item.streamsList
				?.takeIf { it.isNotEmpty() && item.streamsListPointer >= 0 }
				?.takeIf { !item.webViewStartLoading && item.webView == null }
				?.getOrNull(item.streamsListPointer)
				?.also { (currentItem as? TwitchStream)?.webViewStartLoading = true }
				?.also { TwitchPlayerFragment.WebViewPreloader(context, it, WebViewBinder) }
		}
	}
	
	/**
	 * Reuses the existing stream through copy; a fresh one needs non-null clientId and
	 * request or it throws.
	 */
	private fun createSubtitleItem(
		dialogConfig: TwitchConfigDto,
		bannedWords: List<String>?
	): TwitchStream = (currentItem as? TwitchStream)
		?.copy(dialogConfig, bannedWords)
		?: TwitchStream(
			twitchClientId = dialogConfig.clientId!!,
			request = dialogConfig.request!!,
			adFrequency = dialogConfig.adFrequency ?: 0,
			streamsList = bannedWords?.toMutableList(),
			loadingOnAppStart = dialogConfig.loadingOnAppStart ?: false,
			streamsListPointer = if (bannedWords == null) -1 else 0
		)

	fun updateFromProfile(profile: UserSession) {
		val paySystems = profile.paySystems ?: emptyList()
		
		// For example, two pay systems set this to true, and an empty or null list sets it to
		// false.
		hasMultiplePaySystems = paySystems.size > 1
		hasEnabledPaySystem = paySystems.any { it.isDiscrete }
		
		// When psId is -1 the active flag is left unchanged; an id with no match sets it to false.
		if (profile.psId != -1L) {
			paySystems
				.firstOrNull { it.id == profile.psId }
				.let { selectedPaySystemActive = it?.isGameNameRequired == true }
		}
	}
}

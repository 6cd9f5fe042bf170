package app.ads.rewarded

import app.util.Analytics
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.codesncoins.gimpact.R
import app.config2.AppConfigStore
import app.dialogs.ErrorDialogs
import app.network.NetworkMonitor
import app.network.config.TipController
import app.ui.hide
import app.ui.makeInvisible
import app.ui.show
import app.ui.updateVisibility
import app.session.configureWebView

internal class TwitchPlayerFragment(
    var onCloseCallback: (() -> Unit)? = null
) : BaseVideoAdFragment() {

    /**
     * Set to true by touchListener and cleared 500 ms later. shouldOverrideUrlLoading only acts on
     * an exit URL while it is true, unless the load failed or the URL contains ".end/".
     */
    private var touchActive = false
    /**
     * Set in onReceivedError for connection failures and read by restoreState to show the
     * no-internet dialog. While it is true, later errors skip the failure branch until the dialog
     * callback clears it.
     */
    private var loadFailed = false
    /**
     * Derived from the description of the latest error that falls through onReceivedError, and
     * cleared at each onViewCreated. When true, restoreState shows the no-internet dialog.
     */
    private var pendingAuthCheck = false
    /**
     * True for 3 seconds after an exit URL containing ".end/" is intercepted.
     */
    private var exitRequested = false
    /**
     * Counts reloads after ERR_NAME_NOT_RESOLVED so that at most three happen in a row.
     * onPageFinished resets it.
     */
    private var errorRetryCount = 0
    /**
     * Set just before the iframe src is rewritten. The next finished player page consumes it and
     * invokes onCloseCallback once.
     */
    private var channelSwitchPending = false
    /**
     * Marks a page restored from saved state or taken from a preloaded WebView. onPageFinished
     * clears it and posts a channel switch, so the iframe gets the real size and the current
     * videoId.
     */
    private var resumeFromState = false
    /**
     * Handler() binds to the looper of the thread that constructs the fragment. It runs the
     * delayed flag resets and the iframe resize.
     */
    private val handler = Handler()

    /**
     * Filled by initChannels from streamsList. currentChannelIndex indexes into it and stays -1
     * until a channel is selected.
     */
    private val channels = mutableListOf<String>()
    private var currentChannelIndex = -1

    override fun getKeyPrefix(): String = "twitch"

    /**
     * With the reference cleared, the safe-call uses of webView do nothing once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }

    /**
     * Stores the WebView's state under "webViewState", which restoreState reads back when the
     * fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewStateBundle = Bundle()
        webView?.saveState(viewStateBundle)
        outState.putBundle("webViewState", viewStateBundle)
    }

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var controlsLayout: ViewGroup? = null
    private var prevButton: ImageButton? = null
    private var playButton: ImageButton? = null
    private var nextButton: ImageButton? = null

    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(activity, view, savedInstanceState)

        pendingAuthCheck = false

        // True only when a shared saved state and a preloaded WebView both exist in TipController.
        resumeFromState = TipController.twitchStream.savedState != null &&
                TipController.twitchStream.webView != null

        webView = requireViewById(R.id.twitchHeader) as WebView
        progressBar = requireViewById(R.id.pbPlayer) as ProgressBar
        controlsLayout = requireViewById(R.id.twitchControlsRl) as ViewGroup
        prevButton = requireViewById(R.id.twitchPrevButton) as ImageButton
        playButton = requireViewById(R.id.twitchPlayButton) as ImageButton
        nextButton = requireViewById(R.id.twitchNextButton) as ImageButton

        // If the network is unreachable, the dialog is shown and the player stays open. Otherwise,
        // a shared saved state is refreshed from the current WebView before hidePlayer closes the
        // player, so reopening can resume it.
        playButton?.setOnClickListener {
            if (!NetworkMonitor.isReachable()) {
                ErrorDialogs.showNoInternetDialog(activity, {}).show()
                return@setOnClickListener
            }
            if (TipController.twitchStream.savedState != null) {
                val webViewState = Bundle()
                webView?.saveState(webViewState)
                TipController.twitchStream.savedState = webViewState
            }
            hidePlayer()
        }
        prevButton?.setOnClickListener { playPreviousChannel() }
        nextButton?.setOnClickListener { playNextChannel() }

        // openPlayer chooses its path depending on which of the preloaded WebView and the shared
        // saved state is non-null.
        findViewInLayout(R.id.main_menu_watch_streams_btn)?.setOnClickListener {
            val savedState = TipController.twitchStream.savedState
            openPlayer(TipController.twitchStream.webView, savedState)
        }

        // Runs after the views are bound, because restoreState configures webView and may show or
        // hide these views.
        restoreState(savedInstanceState)
    }

    /**
     * Loading about:blank stops playback, and onReceivedError ignores that URL. The view changes
     * run on the UI thread because WebView and dialog callbacks also call this method.
     */
    fun hidePlayer() {
        activity?.runOnUiThread {
            playing = false
            Analytics.logEvent("twitch_play_enabled")

            webView?.loadUrl("about:blank")
            webView?.hide()
            requireViewById(R.id.playerHeader).hide()
            findViewInLayout(R.id.playerContainer)?.hide()
            findViewInLayout(R.id.main_menu_watch_streams_btn)?.show()
            findViewInLayout(R.id.panel_top)?.show()
            findViewInLayout(R.id.panelTop)?.show()
        }
    }

    /**
     * Previous and next appear only when there is more than one channel to cycle through.
     */
    private fun updateNavButtons() {
        prevButton?.updateVisibility(channels.size > 1)
        nextButton?.updateVisibility(channels.size > 1)
    }

    /**
     * Posted so the WebView has its laid-out size. The script resizes the first iframe and
     * replaces the text between "channel=" and the next "&" in its src with videoId. For example,
     * "...?channel=abc&parent=x" with videoId "def" becomes "...?channel=def&parent=x".
     */
    private fun postChannelSwitch() {
        webView?.post {
            val height = webView?.height ?: return@post
            val width = webView?.width ?: return@post

            val updateIframeSourceScript = """(function() {
                                                    var frame = document.getElementsByTagName('iframe')[0];
                                                    var src = frame.src;
                                                    frame.width = $width;
                                                    frame.height = $height; 
                                                    
                                                    var indexOfStartChannelName = src.indexOf('channel=') + 8
                                                    var indexOfEndChannelName = src.substring(indexOfStartChannelName).indexOf('&') + indexOfStartChannelName
                                                    var channelName = src.substring(indexOfStartChannelName, indexOfEndChannelName);
                                                    frame.src = src.replace(channelName, '${videoId}');
                                                    
                                                    return frame.src;
                                                })();"""

            channelSwitchPending = true
            webView?.evaluateJavascript(updateIframeSourceScript) { }
        }
    }

    /**
     * Used when there is no videoId or the channel list is empty. Even the watch-streams button is
     * hidden, so only the top panels stay visible.
     */
    private fun showEmptyState() {
        activity?.runOnUiThread {
            webView!!.hide()
            controlsLayout?.hide()
            requireViewById(R.id.playerHeader).hide()
            findViewInLayout(R.id.playerContainer)?.hide()
            findViewInLayout(R.id.main_menu_watch_streams_btn)?.hide()
            findViewInLayout(R.id.panel_top)?.show()
            findViewInLayout(R.id.panelTop)?.show()
        }
    }

    /**
     * Fills the template with the WebView's pixel size and the channel. For example, a 1080x608
     * view replaces mWidth with "1080" and mHeight with "608". The player base URL is what lets
     * onPageFinished recognise the page and reveal the player. If an exception is thrown, playing
     * is left unchanged.
     */
    private fun postVideoLoad(videoId: String) {
        webView?.post {
            try {
                val data = TipController.twitchStream.htmlData
                val height = webView?.height ?: return@post
                val width = webView?.width ?: return@post
                val sanitizedData = data.replace("mWidth", width.toString())
                    .replace("mHeight", height.toString())
                    .replace("mVideoId", videoId)
                webView?.loadDataWithBaseURL("https://player.twitch.tv/", sanitizedData, "text/html", "utf-8", null)
                playing = true
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Handles three cases. A preloaded WebView without saved state is swapped in and shown at
     * once. A saved state is restored directly. With neither, a progress bar is shown while a
     * fresh page loads.
     */
    private fun openPlayer(displayedWebView: WebView?, webViewState: Bundle?) {
        // The local copy keeps the null check valid inside the UI-thread lambda.
        var videoId = videoId

        if (videoId == null) {
            showEmptyState()
            return
        }

        activity?.runOnUiThread {
            Analytics.logEvent("twitch_play_pressed")

            if (displayedWebView != null && webViewState == null) {
                // Put the preloaded WebView into the header in place of the current one
                val playerContainer = requireViewById(R.id.playerHeader) as? RelativeLayout
                val layoutParams = webView?.layoutParams
                val id = webView?.id

                // The swap happens only if the header is a RelativeLayout and the old WebView has
                // layout params and an id. The new view takes both, so layout rules that refer to
                // that id still hold. TipController's reference is then cleared so the preloaded
                // view is not handed out again.
                if (playerContainer != null && layoutParams != null && id != null) {
                    playerContainer.removeView(webView)
                    displayedWebView.id = id
                    displayedWebView.layoutParams = layoutParams
                    playerContainer.addView(displayedWebView)

                    webView = displayedWebView

                    // The preloader configured the view without this fragment's client and touch
                    // listener, so they are attached here.
                    configureWebView(displayedWebView, webViewClient, touchListener)

                    TipController.twitchStream.webView = null
                }

                webView?.show()
                controlsLayout?.show()
                requireViewById(R.id.playerHeader).show()
                findViewInLayout(R.id.playerContainer)?.show()
                findViewInLayout(R.id.main_menu_watch_streams_btn)?.hide()
                findViewInLayout(R.id.panelTop)?.hide()
                findViewInLayout(R.id.panel_top)?.hide()
                playing = true

                // WebViewPreloader loads the page at 0x0, so the switch posts the real size and
                // the current channel.
                if (resumeFromState) {
                    postChannelSwitch()
                }
            }
            else {
                // In the fresh-load path, the WebView and controls stay invisible until
                // onPageFinished shows them on the player URL.
                webView?.makeInvisible()

                controlsLayout?.makeInvisible()
                requireViewById(R.id.playerHeader).show()
                findViewInLayout(R.id.playerContainer)?.show()
                findViewInLayout(R.id.main_menu_watch_streams_btn)?.hide()
                findViewInLayout(R.id.panelTop)?.hide()
                findViewInLayout(R.id.panel_top)?.hide()
                progressBar?.show()

                // A restored state needs no loading indicator, so everything is shown directly.
                if (webViewState != null) {
                    progressBar?.hide()
                    webView?.show()
                    controlsLayout?.show()
                    playing = true
                    resumeFromState = true
                    webView?.restoreState(webViewState)
                }
                else {
                    postVideoLoad(videoId)
                }
            }
        }
    }

    /**
     * Wraps backwards: with three channels, index 0 moves to index 2.
     */
    private fun playPreviousChannel() {
        val previousChannelIndex = currentChannelIndex - 1
        when {
            previousChannelIndex >= 0 -> {
                selectChannel(previousChannelIndex)
            }
            else -> {
                selectChannel(channels.size - 1)
            }
        }
        videoId = channels[currentChannelIndex]
        initialized = true
        postChannelSwitch()
    }

    /**
     * updateNavButtons depends only on channels.size, so calling it before the index changes gives
     * the same result.
     */
    private fun selectChannel(index: Int) {
        updateNavButtons()
        currentChannelIndex = index
    }

    /**
     * Wraps forwards: with three channels, index 2 moves to index 0.
     */
    private fun playNextChannel() {
        when {
            currentChannelIndex + 1 < channels.size -> {
                selectChannel(currentChannelIndex + 1)
            }
            else -> {
                selectChannel(0)
            }
        }
        videoId = channels[currentChannelIndex]
        initialized = true
        postChannelSwitch()
    }

    /**
     * Called with the saved bundle at view creation, and with null from the WebViewClient. A null
     * bundle makes localOpenPlayerState false, so the else branch resets the channels through
     * initChannels and hides the player.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val localOpenPlayerState = savedInstanceState != null

        // Because touchActive is cleared here, the dialog below shows whenever loadFailed or
        // pendingAuthCheck is set.
        touchActive = false

        configureWebView(webView, webViewClient, touchListener)

        if (loadFailed && !touchActive || pendingAuthCheck) {
            activity?.let {
                // The dialog callback clears loadFailed, recomputes pendingAuthCheck from current
                // reachability and closes the player.
                ErrorDialogs.showNoInternetDialog(it, {
                    loadFailed = false
                    pendingAuthCheck = !NetworkMonitor.isReachable()
                    hidePlayer()
                }).show()
            }
        }

        // A visible player is rebuilt only for a recreated fragment that already has a channel,
        // and only when Twitch is not linked or the player was playing.
        if (initialized && videoId != null && localOpenPlayerState &&
            (!AppConfigStore.isTwitchLinked || playing)) {
            if (playing) {
                if (localOpenPlayerState) {
                    updateNavButtons()

                    controlsLayout?.makeInvisible()

                    requireViewById(R.id.playerHeader).show()
                    findViewInLayout(R.id.playerContainer)?.show()
                    findViewInLayout(R.id.panelTop)?.hide()
                    findViewInLayout(R.id.panel_top)?.hide()
                    progressBar?.hide()
                    webView?.show()
                    controlsLayout?.show()

                    val webViewState = savedInstanceState?.getBundle("webViewState")

                    if (webViewState != null) {
                        resumeFromState = true
                        webView?.restoreState(webViewState)
                        // The 500 ms delay lets the restored page lay out before the iframe is
                        // sized to the WebView.
                        handler.postDelayed({ postIframeResize() }, 500)
                    }
                } else {
                    openPlayer(null, null)
                }
            } else {
                hidePlayer()
            }
        }
        else {
            initChannels()
        }
    }

    /**
     * Does the same as postChannelSwitch's resize but leaves the iframe src alone, so the channel
     * does not change.
     */
    private fun postIframeResize() {
        webView?.post {
            val height = webView?.height ?: return@post
            val width = webView?.width ?: return@post

            val updateIframeSourceScript = """(function() {
                                                    var frame = document.getElementsByTagName('iframe')[0];
                                                    var src = frame.src;
                                                    frame.width = $width;
                                                    frame.height = $height; 
                                                    
                                                    return frame.src;
                                                })();"""
            webView?.evaluateJavascript(updateIframeSourceScript) { }
        }
    }

    /**
     * Keeps the current videoId if it is still listed, otherwise falls back to the first channel.
     * With [a, b, c], videoId "b" selects index 1, while "z" selects index 0 and sets videoId to
     * "a". The player then starts hidden.
     */
    private fun initChannels() {
        channels.clear()
        val channelsList = TipController.twitchStream.streamsList
        if (channelsList != null) {
            channels.addAll(channelsList)
        }

        when {
            channels.isEmpty() -> {
                showEmptyState()
            }
            else -> {
                val videoId = videoId
                if (videoId != null && channels.any { it == videoId }) {
                    selectChannel(channels.indexOf(videoId))
                } else {
                    selectChannel(0)
                    this.videoId = channels[currentChannelIndex]
                }

                initialized = true
                hidePlayer()
            }
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            errorRetryCount = 0
            // Only the template page loaded with the player base URL counts here. about:blank and
            // other loads are ignored.
            if (url == "https://player.twitch.tv/") {
                progressBar?.hide()
                webView?.show()
                controlsLayout?.show()

                if (channelSwitchPending) {
                    channelSwitchPending = false
                    onCloseCallback?.invoke()
                }
                // postChannelSwitch also sets channelSwitchPending, so the following finished
                // player page invokes onCloseCallback.
                if (resumeFromState) {
                    resumeFromState = false
                    postChannelSwitch()
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            // WebResourceError descriptions can only be read from API 23, hence the version
            // checks. Unresolved hosts reload the template, and each success resets the counter.
            if (request?.url?.toString() != "about:blank" &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                error?.description == "net::ERR_NAME_NOT_RESOLVED" &&
                errorRetryCount < 3) {

                // Reload the player when the host could not be resolved, up to three times
                errorRetryCount++

                val videoId = videoId
                if (videoId != null) {
                    postVideoLoad(videoId)
                }

                return
            }

            // On API 23+, only the listed descriptions count as a failure. A failure runs
            // restoreState(null), which shows the dialog and resets the channels. Below API 23,
            // any error counts as a failure.
            if (request?.url?.toString() != "about:blank" && !loadFailed) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    loadFailed =
                        error?.description == "net::ERR_CONNECTION_ABORTED" ||
                        error?.description == "net::ERR_CONNECTION_CLOSED" ||
                        error?.description == "net::ERR_INTERNET_DISCONNECTED" ||
                        error?.description == "net::ERR_ADDRESS_UNREACHABLE"

                    if (loadFailed) {
                        restoreState(null)
                    }

                    return
                } else {
                    loadFailed = true
                }
            }

            // Reached only when neither branch above returned, and it overwrites any earlier
            // value.
            pendingAuthCheck =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                    error?.description == "net::ERR_CONNECTION_ABORTED" ||
                    error?.description == "net::ERR_INTERNET_DISCONNECTED" ||
                    error?.description == "net::ERR_ADDRESS_UNREACHABLE" ||
                    error?.description == "net::ERR_NAME_NOT_RESOLVED")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Returning true stops the WebView from navigating to the exit URL. The player closes
            // only after a touch within the last 500 ms, after a load failure, or when the URL
            // contains ".end/".
            if (url?.startsWith("https://exitme") == true) {
                if (touchActive || loadFailed || url.contains(".end/")) {
                    exitRequested = url.contains(".end/")
                    handler.postDelayed({ exitRequested = false }, 3000)
                    playing = false
                    restoreState(null)
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }
    }

    private val touchListener =
        View.OnTouchListener { _, event ->
            touchActive = true
            handler.postDelayed({ touchActive = false }, 500)
            // Returning true consumes only ACTION_MOVE events, so drags are kept from the WebView
            // while taps still reach it.
            event.action == MotionEvent.ACTION_MOVE
        }

    companion object

    // Loads the player page into a new off-screen WebView and hands it to the callback
    class WebViewPreloader(context: Context, videoId: String, callback: (WebView?) -> Unit) {
        /**
         * The page is loaded at 0x0 size. openPlayer later resizes it through postChannelSwitch
         * when resumeFromState is set. The callback receives the view right after loading starts,
         * before the page finishes, and receives null if building the page throws.
         */
        init {
            val view = WebView(context)
            configureWebView(view)
            try {
                view.loadDataWithBaseURL(
                    "https://player.twitch.tv/",
                    TipController.twitchStream.htmlData
                        .replace("mWidth", "0")
                        .replace("mHeight", "0")
                        .replace("mVideoId", videoId),
                    "text/html", "utf-8", null
                )
                callback(view)
            } catch (e: Exception) {
                callback(null)
            }
        }
    }
}

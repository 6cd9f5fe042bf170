package mediation

import android.app.Activity
import android.content.Intent
import offers.AdNetwork

/**
 * One offerwall or ad network. A subclass starts its SDK in [initialize] and reports back through
 * [notifyLoaded], [notifyAvailable], [setLoading] and [setExhausted]; OfferProviderManager drives
 * the adapters and passes what they report to its [ProviderCallback]s.
 */
abstract class MediationAdapter {

    /** Receives the progress of the providers; every method does nothing by default. */
    interface ProviderCallback {
        /** The provider's SDK finished starting, successfully or not. */
        fun onProviderInitialized(provider: MediationAdapter, result: Boolean) {}

        /** The provider's offerwall became ready to show, or stopped being so. */
        fun onOfferwallAvailable(provider: MediationAdapter, success: Boolean) {}

        /** The provider has content ready to show. */
        fun onContentReady(provider: MediationAdapter) {}

        /** The provider has nothing left to offer this user. */
        fun onProviderUnavailable(provider: MediationAdapter, error: Boolean) {}
    }

    /** Options of one offer request. */
    class RequestOptions(val forceRefresh: Boolean = false)

    abstract val network: AdNetwork

    /** Title the app shows for the provider; empty until set. */
    var label: String = ""

    val name: String get() = label.ifEmpty { network.name }

    /** The provider's name in analytics events. */
    val note: String get() = network.name.lowercase()

    /** Whether the SDK has started successfully. */
    var isReady = false
        private set

    private var failed = false
    private var loading = false
    private var offerWallAvailable = false
    private var videoAvailable = false
    private var skipped = false
    private var started = false

    /** Whether the provider has nothing left for this user. */
    var isFinished = false
        private set

    private var userId: String? = null
    private var config: Map<String, String?>? = null
    private var options: RequestOptions? = null
    private var callbacks: List<ProviderCallback?> = emptyList()

    /** Passes each report on to the callbacks of the last request. */
    protected val listener: ProviderCallback = object : ProviderCallback {
        override fun onProviderInitialized(provider: MediationAdapter, result: Boolean) =
            forEachCallback { it.onProviderInitialized(provider, result) }

        override fun onOfferwallAvailable(provider: MediationAdapter, success: Boolean) =
            forEachCallback { it.onOfferwallAvailable(provider, success) }

        override fun onContentReady(provider: MediationAdapter) =
            forEachCallback { it.onContentReady(provider) }

        override fun onProviderUnavailable(provider: MediationAdapter, error: Boolean) =
            forEachCallback { it.onProviderUnavailable(provider, error) }
    }

    private fun forEachCallback(block: (ProviderCallback) -> Unit) {
        val list = callbacks
        synchronized(list) { list.toList() }.forEach { it?.let(block) }
    }

    /** Whether the last request asked to start the SDK again even if nothing changed. */
    protected val forceRefresh: Boolean get() = options?.forceRefresh == true

    /** Whether a loading request is running. */
    val isLoading: Boolean get() = loading

    /** Starts the SDK for the user with the provider's config from the server. */
    abstract fun initialize(context: Activity, userId: String?, config: Map<String, String?>?)

    /** Whether config differs from the one the SDK was started with. */
    open fun isConfigChanged(config: Map<String, String?>?): Boolean = true

    /** Whether the provider can be used now. */
    open val isAvailable: Boolean get() = true

    /** Whether the offerwall has content to show. */
    open fun isOfferWallReady(): Boolean = offerWallAvailable

    open fun isVideoReady(): Boolean = videoAvailable

    /** Whether the provider also has (cached) video ads. */
    open fun supportsVideo(): Boolean = false

    /** Whether completed offers are rewarded. */
    open val isRewardable: Boolean get() = true

    /** Whether the SDK's screen can open over another provider's. */
    open val isInteroperable: Boolean get() = false

    /** Loads the offerwall content. */
    open fun prepare(activity: Activity?) {}

    /** Loads a video ad. */
    open fun start(activity: Activity?) {}

    /** Intent of the SDK's offerwall screen, or null when [showOfferWall] opens it. */
    abstract fun createIntent(activity: Activity?): Intent?

    /** Opens the offerwall; false when there was nothing to open. */
    abstract fun showOfferWall(context: Activity): Boolean

    open fun onStart(activity: Activity?) {}

    open fun onResume(activity: Activity?) {}

    open fun onPause(activity: Activity?) {}

    open fun onStop(activity: Activity?) {}

    open fun onDestroy() {}

    protected fun notifyLoaded(success: Boolean) {
        isReady = success
        failed = !success
        listener.onProviderInitialized(this, success)
    }

    protected fun notifyAvailable(available: Boolean) {
        offerWallAvailable = available
        listener.onOfferwallAvailable(this, available)
    }

    protected fun setVideoAvailable(available: Boolean) {
        videoAvailable = available
    }

    protected fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    protected fun setExhausted(exhausted: Boolean) {
        isFinished = exhausted
        if (exhausted) listener.onProviderUnavailable(this, true)
    }

    /** Keeps the user, config and callbacks of this request and starts the SDK with them. */
    fun requestOffers(
        context: Activity,
        userId: String?,
        config: Map<String, String?>?,
        callbacks: List<ProviderCallback?>,
        options: RequestOptions?
    ) {
        this.userId = userId
        this.config = config
        this.callbacks = callbacks
        this.options = options
        startSdk(context)
    }

    /** Starts the SDK again with the last request's user and config. */
    fun startSdk(context: Activity) {
        started = true
        initialize(context, userId, config)
    }

    /** Whether a request has given the SDK a config to start with. */
    fun needsSdkStart() = config != null

    fun isSdkStarted() = started && isReady

    fun setStarted(started: Boolean) {
        this.started = started
    }

    fun hasFailed() = failed

    /** Availability before the last request: none, as a request starts the provider afresh. */
    fun wasAvailable() = false

    fun setSkipped(skipped: Boolean) {
        this.skipped = skipped
    }

    /** Whether the provider is configured for this user and can be used. */
    fun hasOffers() = !skipped && isAvailable

    fun isDisabled() = failed || skipped
}

package app.ads.callback

/**
 * Events of a rewarded video ad. The placement events have empty defaults; the three outcomes of a
 * show must be handled.
 */
interface AdListener {
    /** The ad for placement started showing. */
    fun onAdShown(placement: String) {}

    /** An ad for placement finished loading. */
    fun onAdReady(placement: String) {}

    /** Loading an ad failed, with the SDK's message. */
    fun onAdFailed(message: String?) {}

    /** The user skipped the ad. */
    fun onAdClosed()

    /** The user watched the ad to the end. */
    fun onRewarded()

    /** The ad could not be shown. */
    fun onAdError()
}

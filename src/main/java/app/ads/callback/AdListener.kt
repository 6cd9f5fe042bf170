package app.ads.callback

/**
 * Only onAdFailed, onAdShown and onRewarded carry no placement; the rest may receive a null
 * placement.
 */
interface AdListener {
    fun onAdClicked(placement: String?)

    fun onAdClosed(placement: String?)

    fun onAdFailed()

    fun onAdReady(placement: String?)

    fun onAdShown()

    fun onRewarded()

    // Empty default bodies for the listener callbacks
    object AdListenerDefaults {

        // These extensions do nothing, and the interface methods themselves still have no bodies,
        // so implementers must override all six.
        @JvmStatic
        fun AdListener.onPlacementClicked(placement: String) {
        }

        @JvmStatic
        fun AdListener.onPlacementClosed(placement: String) {
        }

        @JvmStatic
        fun AdListener.onPlacementReady(placement: String?) {
        }
    }
}

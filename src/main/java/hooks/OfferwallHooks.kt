package hooks

/**
 * What the offerwall providers need from the app; OfferwallRouter fills it in.
 */
object OfferwallHooks {
    /** Whether the user consented to data processing (passed on to SDKs that ask). */
    var consentGiven: () -> Boolean = { false }

    /** Opens the app's mini games (the Ruby tasks). */
    var openMiniGames: () -> Unit = {}
}

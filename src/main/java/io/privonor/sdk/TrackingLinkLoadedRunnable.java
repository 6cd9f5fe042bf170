/*
 * Hands a tracking link to the page's JavaScript handler via the activity.
 */
package io.privonor.sdk;

class TrackingLinkLoadedRunnable implements Runnable {

    final PrivonorActivity activity;
    final String trackingLink;

    TrackingLinkLoadedRunnable(final PrivonorActivity activity, final String trackingLink) {
        this.activity = activity;
        this.trackingLink = trackingLink;
    }

    @Override
    public void run() {
        // escape the link so it cannot break out of the JavaScript string literal
        final String escapedLink = trackingLink == null ? null : trackingLink
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        // A null link becomes the quoted text null, giving onTrackingLinkLoaded('null'); the &&
        // guard skips the call when the page defines no handler.
        final String method = "document.onTrackingLinkLoaded && document.onTrackingLinkLoaded('" + escapedLink + "');";
        activity.evaluateJavascript(
                method);
    }
}

/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects, but its placements never have content, so nothing is shown and nothing is paid. Only
 * the members the app calls.
 */
package com.tapjoy;

public class TJPrivacyPolicy {
    private static final TJPrivacyPolicy INSTANCE = new TJPrivacyPolicy();
    private TJStatus subjectToGDPR = TJStatus.UNKNOWN;
    private TJStatus userConsent = TJStatus.UNKNOWN;

    public static TJPrivacyPolicy getInstance() {
        return INSTANCE;
    }

    public void setSubjectToGDPR(TJStatus status) {
        subjectToGDPR = status;
    }

    public TJStatus getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(TJStatus status) {
        userConsent = status;
    }
}

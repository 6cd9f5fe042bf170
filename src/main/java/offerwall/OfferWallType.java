/*
 * Offer wall kinds whose toString gives the short code stored with each constant.
 */
package offerwall;

public enum OfferWallType {
    OFFER_WALL("ofw"),
    UNKNOWN("unknown");

    private final String value;

    OfferWallType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

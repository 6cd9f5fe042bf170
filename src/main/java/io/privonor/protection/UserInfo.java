package io.privonor.protection;

/**
 * The user's ids that every protection event carries; any of them may be null.
 */
class UserInfo {
    private final String uuid;
    private final String advertisingId;
    private final String hashedAdvertisingId;
    private final String externalUserId;
    private final String clientUserId;

    UserInfo(String uuid, String advertisingId, String hashedAdvertisingId, String externalUserId, String clientUserId) {
        this.uuid = uuid;
        this.advertisingId = advertisingId;
        this.hashedAdvertisingId = hashedAdvertisingId;
        this.externalUserId = externalUserId;
        this.clientUserId = clientUserId;
    }

    String getUuid() {
        return uuid;
    }

    String getAdvertisingId() {
        return advertisingId;
    }

    String getHashedAdvertisingId() {
        return hashedAdvertisingId;
    }

    String getExternalUserId() {
        return externalUserId;
    }

    String getClientUserId() {
        return clientUserId;
    }
}

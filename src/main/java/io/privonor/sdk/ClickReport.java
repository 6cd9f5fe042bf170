/*
 * Immutable click record that serialises its six string fields into a JSON body with PascalCase
 * keys for sending to the server.
 */
package io.privonor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickReport extends BasePrivonorModel {

    private final String clickUuid;
    private final String appId;
    private final String campaignUuid;
    private final String reason;
    private final String resolvedUrl;
    private final String trackingLink;

    public ClickReport(String clickUuid, String appId, String campaignUuid, String reason, String resolvedUrl, String trackingLink) {
        this.clickUuid = clickUuid;
        this.appId = appId;
        this.campaignUuid = campaignUuid;
        this.reason = reason;
        this.resolvedUrl = resolvedUrl;
        this.trackingLink = trackingLink;
    }


    /**
     * With org.json, putting a null value removes the key, so any null field is left out of the
     * body instead of being sent as null.
     */
    JSONObject toJson() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("ClickUUID", clickUuid);
        body.put("AppID", appId);
        body.put("CampaignUUID", campaignUuid);
        body.put("Reason", reason);
        body.put("ResolvedURL", resolvedUrl);
        body.put("TrackingLink", trackingLink);
        return body;
    }
}

/*
 * Reads a bundle's URL, version and checksum from JSON into final fields; a missing or mistyped
 * key makes the constructor throw JSONException.
 */
package io.privonor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class BundleInfo extends BasePrivonorModel {

    final String bundleUrl;
    final int bundleVersion;
    final String bundleCheckSum;

    public BundleInfo(final JSONObject jsonObject) throws JSONException {

        this.bundleUrl = jsonObject.getString("BundleURL");
        this.bundleVersion = jsonObject.getInt("BundleVersion");
        this.bundleCheckSum = jsonObject.getString("BundleCheckSum");
    }
}

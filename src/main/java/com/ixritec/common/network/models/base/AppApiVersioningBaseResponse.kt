/*
 * Adds two fields to BaseResponse, read from JSON keys that differ from the property names: the
 * client version the API requires and an app update URL.
 */
package com.ixritec.common.network.models.base

import com.google.gson.annotations.SerializedName

open class AppApiVersioningBaseResponse : BaseResponse() {

    @SerializedName("currentClientVersion")
    var apiRequiresClientVersion: Int = 0
        private set

    @SerializedName("appUrl")
    var appUpdateUrl: String? = null
        private set
}

package com.ixritec.common.network.models.base

import json.JsonField

open class AppApiVersioningBaseResponse : BaseResponse() {

    /**
     * JSON key differs from the property name; renaming the property leaves the mapping intact.
     */
    @JsonField("currentClientVersion")
    var apiRequiresClientVersion: Int = 0
        private set

    @JsonField("appUrl")
    var appUpdateUrl: String? = null
        private set
}

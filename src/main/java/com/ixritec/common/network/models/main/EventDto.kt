/*
 * Holds one event record read from JSON: its type code, payment, count, message, optional extra
 * data and a notify flag read from the key notityUser.
 */
package com.ixritec.common.network.models.main

import com.google.gson.annotations.SerializedName

data class EventDto(
    private var id: Long = 0,
    var type: Int = 0,
    var payment: Long = 0,
    private var count: Int = 0,
    var message: String? = null,
    var extra: EventExtraDto? = null,
    @SerializedName("notityUser")
    var notifyUser: Boolean? = null
)

/*
 * Holds optional extra data for an event, currently just a game name.
 */
package com.ixritec.common.network.models.main

data class EventExtraDto(
    var gameName: String? = null
)

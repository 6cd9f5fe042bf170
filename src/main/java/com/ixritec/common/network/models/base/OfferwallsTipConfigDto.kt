/*
 * Holds one optional offerwall video id, which is null when not supplied.
 */
package com.ixritec.common.network.models.base

data class OfferwallsTipConfigDto(
    val offerwallVideoId: String? = null
)

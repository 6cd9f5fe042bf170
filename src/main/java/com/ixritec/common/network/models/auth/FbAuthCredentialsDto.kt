/*
 * Bundles the fbToken with the fcmToken and advertisingId, the last two nullable.
 */
package com.ixritec.common.network.models.auth

data class FbAuthCredentialsDto(private val fbToken: String,
                                private val fcmToken: String?,
                                private val advertisingId: String?)

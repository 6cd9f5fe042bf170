/*
 * Wraps one FbAuthCredentialsDto under the credentials field of this request.
 */
package com.ixritec.common.network.models.auth

data class FbAuthRequest(private val credentials: FbAuthCredentialsDto)

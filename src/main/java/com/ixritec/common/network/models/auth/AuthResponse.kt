/*
 * Carries the sessionId returned by an auth call, plus error state inherited from BaseResponse.
 */
package com.ixritec.common.network.models.auth

import com.ixritec.common.network.models.base.BaseResponse

data class AuthResponse(
        val sessionId: String,
        private val validUntil: Long,
        private val issuedAt: Long,
        private val state: Int) : BaseResponse()

/*
 * Wraps the cashback info request as a suspend function object that takes a CoroutineScope.
 */
package com.ixritec.common.gui.fragments

import api.ApiResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import kotlinx.coroutines.CoroutineScope
import app.network2.Network2

internal class CashbackCoroutine : suspend (CoroutineScope) -> ApiResponse<CashbackCommonResponse>? {
    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<CashbackCommonResponse>? {
        // The scope argument is unused. The possibly null response from Network2 is returned
        // unchanged.
        return Network2.getCashbackInfo()
    }
}

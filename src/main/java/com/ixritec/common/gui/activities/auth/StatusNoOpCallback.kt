/*
 * Play services ResultCallback that casts each result to Status and does nothing with it. Any
 * other Result type throws ClassCastException at the cast. The companion keeps one instance typed
 * for the base Result.
 */
package com.ixritec.common.gui.activities.auth

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

internal class StatusNoOpCallback<R : com.google.android.gms.common.api.Result> : ResultCallback<R> {


    private fun handleStatus(status: Status) = Unit

    override fun onResult(result: R) = handleStatus(result as Status)
    
    companion object {
        val instance = StatusNoOpCallback<com.google.android.gms.common.api.Result>()
    }


}

/*
 * Play services ResultCallback that casts each result to Status and discards it. The cast requires
 * a Status, since any other Result throws ClassCastException. One shared instance is typed for the
 * base Result.
 */
package com.ixritec.common.gui.activities.auth

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

internal class IgnoreStatusCallback<R : com.google.android.gms.common.api.Result> : ResultCallback<R> {


    private fun handleStatus(status: Status) = Unit

    override fun onResult(result: R) = handleStatus(result as Status)

    companion object {
        val instance = IgnoreStatusCallback<com.google.android.gms.common.api.Result>()
    }
}

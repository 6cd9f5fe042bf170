/*
 * Root response type: a non-null exception marks failure, readable as a property or a method.
 */
package com.ixritec.common.network.models.base

open class BaseResponse {

    open val exception: IxriTecException? = null

    val hasException: Boolean
        get() = exception != null

    fun hasException(): Boolean = hasException

    var isNetworkException: Boolean? = null
        private set

}

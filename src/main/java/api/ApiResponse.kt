package api

import app.session.parseResponse
import com.ixritec.common.network.models.base.IxriTecException
import http.ResponseMeta
import retrofit2.Response

/**
 * A backend answer: Retrofit's response, whose body is the data and whose error body is kept as
 * text in its meta.
 */
typealias ApiResponse<T> = Response<out T>

val <T> ApiResponse<T>.data: T?
    get() = body()

@JvmName("dataOf")
fun <T> ApiResponse<T>.data(): T? = body()

@JvmName("getDataOf")
fun <T> ApiResponse<T>.getData(): T? = body()

val <T> ApiResponse<T>.response: T?
    get() = body()

fun ApiResponse<*>.isSuccess(): Boolean = isSuccessful

fun ApiResponse<*>.isEmpty(): Boolean = body() == null

/** The error body as text; Retrofit buffers it, so it can be read here more than once. */
val ApiResponse<*>.meta: ResponseMeta?
    get() = errorBody()?.source()?.let { source ->
        source.request(Long.MAX_VALUE)
        ResponseMeta(source.buffer.clone().readUtf8())
    }

@JvmName("metaOf")
fun ApiResponse<*>.getMeta(): ResponseMeta? = meta

/** The exception that the error body carries, if it parses as a backend error. */
val ApiResponse<*>.error: IxriTecException?
    get() = parseResponse(meta?.rawResponse)?.exception

package net.jalvovia

import android.os.Looper
import backend.LibraryRoutes
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.net.ssl.HttpsURLConnection

/** The README's example: a GET with a header and a query through the client; the answer comes on the main thread. */
fun echo(baseUrl: String, text: String, onResult: (HttpResult) -> Unit) {
    val request = HttpRequest("GET", "$baseUrl/library/echo", mapOf("X-Client" to "example"), mapOf("text" to text))
    HttpClient.send(request, object : HttpCallback {
        override fun onSuccess(result: HttpResult) = onResult(result)
        override fun onError(throwable: Exception) = throw throwable
    })
}

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val systemSockets = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun tearDown() = HttpsURLConnection.setDefaultSSLSocketFactory(systemSockets)

    @Test
    fun getSendsHeaderAndQueryAndAnswersOnMainThread() {
        HttpsURLConnection.setDefaultSSLSocketFactory(LibraryRoutes.trust().socketFactory)
        var result: HttpResult? = null
        var onMain = false
        echo(LibraryRoutes.httpsUrl(), "coins & gems") {
            result = it
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
        await { result }

        assertTrue(result.toString(), result!!.isSuccess)
        assertTrue(onMain)
        val body = JSONObject(result!!.body)
        assertEquals("coins & gems", body.getString("text"))
        assertEquals("example", body.getString("client"))
    }

    @Test
    fun requestMadeWithABodyKeepsItsHeadersAndQuery() {
        HttpsURLConnection.setDefaultSSLSocketFactory(LibraryRoutes.trust().socketFactory)
        var result: HttpResult? = null
        val request = HttpRequest("GET", "${LibraryRoutes.httpsUrl()}/library/echo", mapOf("X-Client" to "example"), mapOf("text" to "gems"), null)
        HttpClient.send(request, object : HttpCallback {
            override fun onSuccess(answer: HttpResult) { result = answer }
            override fun onError(throwable: Exception) = throw throwable
        })
        await { result }

        val body = JSONObject(result!!.body)
        assertEquals("gems", body.getString("text"))
        assertEquals("example", body.getString("client"))
    }

    private fun await(result: () -> HttpResult?) = repeat(200) {
        if (result() == null) Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Sends analytics events through the shared FirebaseAnalytics instance, but only while isEnabled
 * is true. The Analytics object at the end forwards to these top-level functions. Every event name
 * is lowercased, with whitespace turned into underscores, before it is logged.
 */
package app.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import api.ApiResponse
import api.data
import api.isEmpty
import tools.isEnabled

private const val KEY_ERROR = "error"
/**
 * This is lateinit, so it must be assigned before any logging call runs while isEnabled is true;
 * otherwise reading it throws.
 */
lateinit var analytics: FirebaseAnalytics

fun logEvent(eventName: String) {
    if (isEnabled) {
        analytics.logEvent(eventName.sanitizeEventName(), Bundle())
    }
}

fun logError(eventName: String, throwable: Throwable) {
    if (isEnabled) {
        val bundle = Bundle().apply {
            putString(KEY_ERROR, throwable.message)
        }

        analytics.logEvent(eventName.sanitizeEventName(), bundle)
    }
}

fun logEventWithMessage(eventName: String, message: String?) {
    // The joined text goes through sanitizing again in logEvent, so "Load Fail" with "Time Out"
    // becomes "load_fail:_time_out", and a null message gives "load_fail:_null".
    logEvent("${eventName.sanitizeEventName()}: $message")
}

fun logEventIfPresent(eventName: String, data: ApiResponse<out Any>?) {
    if (data?.isEmpty() == false) {
        logEvent("${eventName.sanitizeEventName()}: ${data.data}")
    }
}

private fun String.sanitizeEventName() = replace("\\s".toRegex(), "_").lowercase()

/**
 * The functions above as the screens call them.
 */
object Analytics {
    fun logEvent(eventName: String) = app.util.logEvent(eventName)

    fun logError(eventName: String, throwable: Throwable) = app.util.logError(eventName, throwable)

    // Unlike the Throwable overload, this puts the message into the event name instead of the
    // error parameter.
    fun logError(eventName: String, message: String?) = logEventWithMessage(eventName, message)

    fun logEventWithMessage(eventName: String, message: String?) =
        app.util.logEventWithMessage(eventName, message)

    fun logEventIfPresent(eventName: String, data: ApiResponse<out Any>?) =
        app.util.logEventIfPresent(eventName, data)
}

package logging

import timber.log.Timber

/**
 * The app's log: hands each line to Timber, whose planted trees (FileLogTree) write it out.
 * Messages are format strings for the given arguments.
 */
object Logger {
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun verbose(tag: String, message: String) = Timber.tag(tag).v(message)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun e(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
}

fun logDebug(message: String) = Logger.debug(message)

/*
 * Maps each alias onto one Timber level. The error-style names, including exception, logException,
 * logThrowable and logFormatted, call Timber.e; warn, warnArgs, w and logWarning call Timber.w;
 * info and logMessage call Timber.i; d and debug call Timber.d.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade. Callers reach it as `Logger`, `Logger.instance` or `Logger.shared`, under
 * several member names; every one formats its message with its arguments and hands it to Timber.
 */
object Logger {
    /**
     * These are getters, not stored fields: each read returns the object itself.
     */
    val instance: Logger get() = this
    val shared: Logger get() = this

    /**
     * When a Throwable is given, it goes first to Timber. message is treated as a format string
     * whenever args are passed, so a literal % then needs escaping.
     */
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun exception(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logException(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logThrowable(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)
    /**
     * Despite its plain name, logFormatted logs at error level.
     */
    fun logFormatted(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warnArgs(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun w(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun logWarning(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun logWarning(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun logMessage(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
}

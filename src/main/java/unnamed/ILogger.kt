package unnamed

/**
 * A logger taking a level, a format message and its arguments, optionally with a throwable.
 */
interface ILogger {
    fun log(level: LogLevel2, message: String, vararg args: Any?)

    fun log(level: LogLevel2, throwable: Throwable, message: String, vararg args: Any?)

    fun log(level: LogLevel2, message: String, throwable: Throwable?)

    fun isEnabled(level: LogLevel2): Boolean
}

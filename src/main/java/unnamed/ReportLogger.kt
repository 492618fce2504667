package unnamed

/** Records a diagnostic message, with the error behind it when there is one. */
fun interface ReportLogger {
    fun log(message: String, throwable: Throwable?)
}

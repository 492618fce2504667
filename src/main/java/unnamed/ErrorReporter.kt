package unnamed

import androidx.credentials.exceptions.GetCredentialException
import timber.log.Timber
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Utilities for reporting exceptions and errors to Sentry.
 */
object ErrorReporter {
    /**
     * Logs the exception to Sentry and to Timber.
     * A failure while reporting is caught and logged.
     */
    fun reportException(tag: String, throwable: Exception) {
        try {
            Sentry.withScope { scope ->
                scope.setTag("location", tag)
                // Captured inside withScope so the location tag applies only to this event.
                Sentry.captureException(throwable)
            }
            // Also log locally with Timber
            Timber.d(throwable, "Exception logged to Sentry: $tag")
        } catch (e: Exception) {
            // Reporting never throws back into the caller; a Sentry failure is only logged.
            Timber.w(e, "Failed to log exception to Sentry")
        }
    }

    /**
     * Records an expected credential failure as a Sentry breadcrumb instead of
     * capturing it as an exception, and logs it locally with Timber.
     */
    fun recordCredentialFailure(message: String, exception: GetCredentialException) {
        // Only the Sentry part is guarded; the Timber call below runs even if it fails.
        try {
            val breadcrumb = Breadcrumb().apply {
                this.message = message
                level = SentryLevel.INFO
                category = "expected_condition"
                // Only the exception's class name is attached, not its message or stack trace.
                setData("exception_type", exception.javaClass.simpleName)
            }
            Sentry.addBreadcrumb(breadcrumb)
        } catch (e: Exception) {
            Timber.w(e, "Failed to add Sentry breadcrumb")
        }
        // Also log locally with Timber
        Timber.i(exception, message)
    }
}

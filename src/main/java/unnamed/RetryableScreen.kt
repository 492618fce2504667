/*
 * Extends WindowInsetsListener with a single onRetry callback that takes no arguments.
 */
package unnamed

interface RetryableScreen : WindowInsetsListener {
    fun onRetry(): Unit
}

package unnamed

/**
 * HTTP status codes treated as retryable.
 */
object RetryableStatusCodes {
    val RETRYABLE_STATUS_CODES = setOf(408, 429, 500, 502, 503, 504)
}

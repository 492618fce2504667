package unnamed

/**
 * Returns whether an events request answered with [httpStatusCode] may be retried.
 */
internal fun isEventsRetriableStatusCode(httpStatusCode: Int): Boolean =
    RetryableStatusCodes.RETRYABLE_STATUS_CODES.contains(httpStatusCode)

package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Retries collection of the given [upstream] when an exception occurs
 * in the upstream and the [shouldRetry] predicate returns `true`.
 */
class RetryWhenFlow(
    val upstream: EmissionSource<Any?>,
    val shouldRetry: suspend FlowCollector<Any?>.(cause: Throwable, attempt: Long) -> Boolean,
) : EmissionSource<Any?> {

    /**
     * Collects values from all upstream emissions.
     *
     * If an exception occurs and [shouldRetry] returns `true`,
     * collection of the upstream is restarted and the exception
     * does not propagate to downstream collectors.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // attempt is 0 on the first failure and grows by one per retry. The loop has no limit of
        // its own, so shouldRetry alone bounds retries.
        var attempt = 0L
        var cause = RetryHelpers.collectUpstream(
            upstream = upstream,
            collector = collector,
        )
        while (cause != null) {
            if (!shouldRetry(collector, cause, attempt)) {
                throw cause
            } else {
                attempt += 1
                cause = RetryHelpers.collectUpstream(
                    upstream = upstream,
                    collector = collector,
                )
            }
        }
    }
}

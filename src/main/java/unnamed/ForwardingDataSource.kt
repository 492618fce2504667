/*
 * Adapts a ValueService to KeyedValueSource; results and exceptions come from the delegate exactly
 * as it produces them.
 */
package unnamed

/**
 * Forwards every call to [delegate].
 */
class ForwardingDataSource(
    val delegate: ValueService
) : KeyedValueSource {
    override suspend fun fetchValue(key: String) = delegate.fetchValue(key)
    override suspend fun fetchBatch(key: String) = delegate.fetchBatch(key)
}

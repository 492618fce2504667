/*
 * Pairs a ProcessingDataSource with an optional CoroutineDispatcherBase.
 */
package unnamed

class PairHolder(
    val scope: ProcessingDataSource,
    val delegate: CoroutineDispatcherBase?
)

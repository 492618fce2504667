/*
 * Adapts a PageSource to FlagCollector by mapping collect, contains and collectLatest to
 * fetchPage, getItemSource and loadItem.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Forwards every call to [delegate] unchanged.
 */
class ForwardingFlowCollector(
    private val delegate: PageSource,
) : FlagCollector {

    override suspend fun collect(collector: AnimatorUpdateHandler) {
        delegate.fetchPage(collector)
    }

    /**
     * The result is cast, not converted.
     */
    override fun contains(value: Int): Flow<Boolean> =
        delegate.getItemSource(value) as Flow<Boolean>
    override suspend fun collectLatest(value: Int) {
        delegate.loadItem(value)
    }

}

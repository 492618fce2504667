package unnamed

/**
 * [ItemFetcher] que delega todas as chamadas para um [ItemSource].
 */
class ForwardingSource(val delegate: ItemSource) : ItemFetcher {
    /**
     * Position and key are passed as given, and the result is returned unchanged.
     */
    override fun fetchItem(position: Int, key: ItemKey): Any? = delegate.fetchItem(position, key)
}

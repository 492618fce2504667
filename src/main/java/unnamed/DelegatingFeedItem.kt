/*
 * Adapts a FeedItemSource to the FeedItem interface by forwarding every property, refresh and
 * event-tracking call to it unchanged, so it holds no state of its own.
 */
package unnamed

internal class DelegatingFeedItem(
    private val delegate: FeedItemSource
) : FeedItem {
    override fun title(): String = delegate.title()
    override fun subtitle(): String = delegate.subtitle()
    override fun url(): String = delegate.url()
    override fun isEnabled(): Boolean = delegate.isEnabled()
    override fun isVisible(): Boolean = delegate.isVisible()

    override suspend fun refresh() {
        delegate.refresh()
    }

    override suspend fun trackEvent(
        eventIndex: Int,
        page: String,
        resourceId: String,
    ) {
        delegate.trackEvent(eventIndex, page, resourceId)
    }
}

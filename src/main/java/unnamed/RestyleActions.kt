package unnamed

/**
 * Declares callbacks for tracking an event and for opening an item at a position; both take a
 * composable scope wrapper.
 */
interface RestyleActions {
    fun trackEvent(
        event: Any? = null,
        scope: ComposableLambdaWrapper,
    )

    fun openItem(
        position: Int,
        item: ListItemProcessor? = null,
        bucket: ListItemProcessor = ListItemProcessors.fallback,
        scope: ComposableLambdaWrapper,
    )
}

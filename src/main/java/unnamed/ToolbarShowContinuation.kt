package unnamed

/**
 * Runs measureLambda, then provider.map, then layoutLambda. A null lambda is skipped.
 */
internal class ToolbarShowContinuation(
    private val node: TextContextMenuToolbarHandlerNode,
    private val provider: Mapper,
) {
    suspend fun run() {
        // the second callback runs even when the first one or the provider fails
        try {
            node.measureLambda?.invoke()
            provider.map(node)
        } finally {
            node.layoutLambda?.invoke()
        }
    }
}

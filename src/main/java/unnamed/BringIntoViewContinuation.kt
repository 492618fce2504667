/*
 * Asks for node to be brought into view, using rect.
 */
package unnamed

internal class BringIntoViewContinuation(
    private val node: AndroidViewHolderNode,
    private val rect: ComposeResult,
) {
    suspend fun bringIntoView() {
        requestBringIntoView(node) { rect }
    }
}

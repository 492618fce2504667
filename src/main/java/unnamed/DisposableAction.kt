/*
 * Undoes a registration by removing one entry from a collection, and kind chooses the pair. With
 * 0, an observer is dropped from an ObserverHost. With any other value, a child is dropped from a
 * TransitionNode.
 */
package unnamed

class DisposableAction(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Disposable {
    override fun dispose() {
        when (kind.toInt()) {
            0 -> {
                val host = first as ObserverHost
                val observer = second as ObserverHost.Observer
                host.observers.remove(observer)
            }
            else -> {
                val transition = first as TransitionNode
                val child = second as ChildTransitionNode
                transition.children.remove(child)
            }
        }
    }
}

/*
 * Receives edits to an ordered list of children of a node of type N. Implementers supply the node
 * and the edit callbacks, while start, apply and dispose have defaults.
 */
package unnamed

interface NodeOperations<N> {
    fun getNode(): N

    fun onStartChanges() {

    }

    fun applyTo(
        other: Any?,
        u: (N, Any?) -> Unit
    ) {
        u(getNode(), other)
    }

    fun onInsert(
        index: Int,
        node: N
    )


    fun onRemove(
        index: Int,
        count: Int
    )

    fun onMove(
        fromIndex: Int,
        toIndex: Int,
        count: Int
    )


    fun onChange(
        index: Int,
        node: N
    )

    fun onClear(node: N)
    fun onClearAll()

    fun dispose() {
        // Only a node that implements Disposable is disposed; any other node is left as it is.
        val dispose = getNode() as? Disposable
        dispose?.dispose()
    }
}

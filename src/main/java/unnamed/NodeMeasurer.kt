/*
 * Suspending contract for measuring a node under given constraints.
 */
package unnamed

interface NodeMeasurer : NodeBehavior {
    suspend fun measure(node: androidx.compose.ui.node.k, constraints: NodeConstraints): Any?
}

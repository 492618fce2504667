/*
 * Orders layout nodes by their p values and breaks ties by hashCode; with equal p values, hash
 * codes 3 and 7 put the first node first.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object LayoutNodeOrder {

    val Comparator: Comparator<LayoutNode> = ZOrderComparator

    private object ZOrderComparator : Comparator<LayoutNode> {
        override fun compare(
            node1: LayoutNode,
            node2: LayoutNode
        ): Int {
            val depthComparison = node1.p.compareTo(node2.p)
            return if (depthComparison != 0) {
                depthComparison
            } else {
                node1.hashCode().compareTo(node2.hashCode())
            }
        }
    }
}

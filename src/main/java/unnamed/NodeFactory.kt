/*
 * Builds a Node from the spec's name, the given kind, weight and variant, and a path list. The
 * path list's segments are checked pairwise by key, and the first out-of-order pair triggers one
 * sort with SortingComparator type 4.
 */
package unnamed

import androidx.annotation.Keep

object NodeFactory {
    @Keep
    fun createNode(spec: NodeSpec, kind: NodeSpec.NodeSpecKind, weight: FontWeight, variant: Int): Node {
        var pathList = PathSpec.PathList(arrayOf())
        val pathName = spec.name
        val segs = pathList.segments

        if (segs.size > 1) {
            val n = segs.size - 1
            for (index in 0 until n) {
                // The first neighbouring pair whose keys are out of ascending order causes one
                // full sort into a new array, and the scan stops there; a list with fewer than two
                // segments, or one already in order, is kept as it is.
                if (segs[index].key().compareTo(segs[index + 1].key()) > 0) {
                    val sorted = ListUtils.sortedWith(
                        SortingComparator(type = 4),
                        segs
                    ).toTypedArray()
                    pathList = PathSpec.PathList(sorted.copyOf())
                    break
                }
            }
        }

        return Node(pathName, kind, weight, variant, pathList)
    }
}

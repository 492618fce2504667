/*
 * Presents a lookahead delegate as coordinates by forwarding each query to the delegate's
 * lookahead node. Point conversions add offset() on the local side: to the input before calls from
 * local space, and to the result after calls into local space. Matrix transforms and bounding
 * boxes are forwarded without that adjustment. Positions are Longs that pack two 32-bit halves, x
 * high and y low, holding either ints or float bit patterns.
 */
package unnamed

internal class WrappedLayoutCoordinates(
    val node: LookaheadCapableDelegate
) : AudioFileRef {
    override fun transformFrom(sourceCoordinates: AudioFileRef, matrix: FloatArray) {
        node.lookaheadNode.transformFrom(sourceCoordinates, matrix)
    }

    override fun windowToLocal(relativeToWindow: Long): Long {
        return offsetPlus(node.lookaheadNode.windowToLocal(relativeToWindow), offset())
    }

    override fun localToRoot(relativeToLocal: Long): Long {
        return node.lookaheadNode.localToRoot(offsetPlus(relativeToLocal, offset()))
    }

    override fun localToWindow(relativeToLocal: Long): Long {
        return node.lookaheadNode.localToWindow(offsetPlus(relativeToLocal, offset()))
    }

    override fun transformToScreen(array: FloatArray) {
        node.lookaheadNode.transformToScreen(array)
    }

    override val isAttached: Boolean
        get() = node.lookaheadNode.isAttached

    override fun getParentLayoutCoordinates(): AudioFileRef? {
        // Detached coordinates throw. Otherwise the parent is the lookahead coordinates of the
        // coordinator wrapping this layout node's outer one, or null if either step is missing.
        if (!isAttached) {
            throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
        }
        val layoutNodeWrapper = node.lookaheadNode.layoutNode.outerCoordinator.wrappedBy
        val parentWrapper = layoutNodeWrapper?.lookaheadDelegate
        return parentWrapper?.lookaheadAlignmentLines
    }

    // Width in the high 32 bits, height in the low 32 bits
    override val measuredSize: Long
        get() = (node.measuredWidth.toLong() shl 32) or (node.measuredHeight.toLong() and 0xffffffffL)

    override fun localToScreen(sourceCoordinates: Long): Long {
        return node.lookaheadNode.localToScreen(offsetPlus(sourceCoordinates, offset()))
    }

    override fun screenToLocal(point: Long): Long {
        return offsetPlus(node.lookaheadNode.screenToLocal(point), offset())
    }

    override fun localBoundingBoxOf(sourceCoordinates: AudioFileRef, relativeToSource: Boolean): AudioStream {
        return node.lookaheadNode.localBoundingBoxOf(sourceCoordinates, relativeToSource)
    }

    override fun positionIn(
        sourceCoordinates: AudioFileRef,
        relativeToSource: Long
    ): Long {
        return positionRelativeTo(sourceCoordinates, relativeToSource)
    }

    override fun positionRelativeTo(
        sourceCoordinates: AudioFileRef,
        relativeToSource: Long
    ): Long {
        // Chooses one of three paths: a source that is not a lookahead delegate, a source sharing
        // a lookahead ancestor, or sources under separate roots.
        if (sourceCoordinates !is WrappedLayoutCoordinates) {
            // The source is not lookahead coordinates: work from the root lookahead delegate and let
            // its coordinator (or the one wrapping it) resolve the source position
            val ancestor = getRootCoordinator(node)
            val coordinator = ancestor.lookaheadNode
            // Measures the point against the root delegate's coordinates, then subtracts the
            // root's integer position, converted to float packing, to get an offset from the
            // root's origin.
            val rootRelativePosition = positionRelativeTo(ancestor.lookaheadAlignmentLines, relativeToSource)
            val position = ancestor.position
            // Integer offset converted to a packed float offset
            val targetPosition = offsetMinus(
                rootRelativePosition,
                (((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong()) and 0xffffffffL) or
                        ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
            )
            // Throws if the root's node is detached; otherwise the node is marked as used before
            // its relation to the source is read.
            if (!coordinator.isAttached) {
                throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
            }
            coordinator.onCoordinatesUsed()
            val parent = coordinator.wrappedBy
            // Adds where the source's origin lies as seen from the wrapping coordinator, or from
            // the root's node when nothing wraps it.
            return offsetPlus(targetPosition, (parent ?: coordinator).positionRelativeTo(sourceCoordinates, 0L))
        }

        val source = sourceCoordinates.node
        val sourceWrapper = source.lookaheadNode
        sourceWrapper.onCoordinatesUsed()
        // A null lookahead delegate on the common ancestor falls through to the root-based path
        // below.
        val commonAncestor = node.lookaheadNode.findCommonAncestor(sourceWrapper).lookaheadDelegate
        if (commonAncestor != null) {
            // Integer math: source position in the ancestor, plus the rounded point, minus this
            // position in the ancestor. For example, (10,20)+(2,3)−(5,5) gives (7,18), which is
            // returned as float bits.
            val targetOffset = intOffsetMinus(
                intOffsetPlus(source.positionRelativeTo(commonAncestor, false), relativeToSource.round()),
                node.positionRelativeTo(commonAncestor, false)
            )
            // Integer offset converted to a packed float offset
            return (((targetOffset shr 32).toInt().toFloat().toRawBits().toLong()) shl 32) or
                    ((targetOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
        }

        // No common lookahead ancestor: go through both roots and their wrapping coordinators
        val sourceRoot = getRootCoordinator(source)
        // Source point in its root's placement frame: position in the root, plus the root's
        // position, plus the rounded point.
        val sourceOffset = intOffsetPlus(
            intOffsetPlus(source.positionRelativeTo(sourceRoot, false), sourceRoot.position),
            relativeToSource.round()
        )
        val root = getRootCoordinator(node)
        // Subtracting this delegate's matching sum gives the gap between the two points in that
        // frame.
        val rootOffset = intOffsetMinus(
            sourceOffset,
            intOffsetPlus(node.positionRelativeTo(root, false), root.position)
        )
        val highBits = (rootOffset shr 32).toInt().toFloat().toRawBits().toLong()
        val packedOffset = ((rootOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                (highBits shl 32)
        // The !! requires both roots' nodes to be wrapped; a null wrappedBy throws
        // NullPointerException. Converting between the two wrappers then bridges the separate
        // trees.
        val rootWrapper = root.lookaheadNode.wrappedBy!!
        val sourceRootWrapper = sourceRoot.lookaheadNode.wrappedBy!!
        return rootWrapper.positionRelativeTo(sourceRootWrapper, packedOffset)
    }

    /**
     * Recomputed on each call by walking to the root. It is the gap between this delegate's
     * position measured against the root delegate's coordinates and its node's position measured
     * against the root's node.
     */
    fun offset(): Long {
        val ancestor = getRootCoordinator(node)
        val rootToLocal =
            positionRelativeTo(ancestor.lookaheadAlignmentLines, 0L)
        val ancestorToLocal = node.lookaheadNode.positionRelativeTo(ancestor.lookaheadNode, 0L)
        return offsetMinus(rootToLocal, ancestorToLocal)
    }
}

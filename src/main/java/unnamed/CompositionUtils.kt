/*
 * Holds shared composition keys and error helpers, and moves a group out of a parent slot table
 * into a new standalone table. composeRootWithinSnapshot first reports node-count changes to an
 * optional node-operations callback. It then pulls observations scoped inside the moved group out
 * of the composition and prepends them to the reference's invalidations. Next it copies the group
 * into the new table under one wrapping group. If a moved anchor points to a ContentItem2 slot, it
 * adopts the moved anchors with a scope owner that forwards invalidations back.
 */
package unnamed

import androidx.compose.runtime.ComposeRuntimeError

object CompositionUtils {
    /**
     * providerKey and providerAltKey are separate instances built from the same name.
     */
    @JvmField
    val providerKey: OpaqueKey = OpaqueKey("provider")
    @JvmField
    val providerAltKey: OpaqueKey = OpaqueKey("provider")
    @JvmField
    val compositionLocalMapKey: OpaqueKey = OpaqueKey("compositionLocalMap")
    @JvmField
    val providersKey: OpaqueKey = OpaqueKey("providers")
    @JvmField
    val referenceKey: OpaqueKey = OpaqueKey("reference")

    /**
     * Always throws a ComposeRuntimeError carrying the message, but it is declared as returning
     * Unit, so code after a call still counts as reachable.
     */
    @JvmStatic
    fun failInternal(message: String) {
        throw ComposeRuntimeError(
            "Compose Runtime internal error. Unexpected or incorrect use of the Compose " +
                "internal runtime API ($message). Please report to Google or use " +
                "https://goo.gle/compose-feedback"
        )
    }

    /**
     * Throws the same error as failInternal, but the Nothing return type lets callers use it as an
     * expression and marks the code after it as unreachable.
     */
    @JvmStatic
    fun failInternalAsVoid(message: String): Nothing {
        throw ComposeRuntimeError(
            "Compose Runtime internal error. Unexpected or incorrect use of the Compose " +
                "internal runtime API ($message). Please report to Google or use " +
                "https://goo.gle/compose-feedback"
        )
    }

    /**
     * Returns a holder around the new table; the parent writer's current group is taken as the
     * group whose nodes leave the parent.
     */
    @JvmStatic
    fun composeRootWithinSnapshot(
        composition: ViewCompositionScope,
        context: ContentStateReference,
        parentCompositionContext: GroupWriter,
        reusePreviousKeys: NodeOperations<*>?,
    ): SourceHolder {
        val groupIndex = MediaController.EmptyHolder.EmptyState
        // The new table collects source information and a called-by map only when the parent does,
        // so the moved group keeps the same metadata.
        val slotTable = GroupTable()
        if (parentCompositionContext.sourceInformationMap != null) {
            slotTable.collectSourceInformation()
        }
        if (parentCompositionContext.calledByMap != null) {
            slotTable.calledByMap = IntKeyHashMap<Any?>()
        }
        val resumeIndex = parentCompositionContext.currentGroup

        // Node bookkeeping runs only when a callback is given and the current group holds at least
        // one node.
        if (reusePreviousKeys != null && parentCompositionContext.nodeCount(resumeIndex) > 0) {
            // Walks up from the parent group to the nearest enclosing node group; the walk stops
            // once the index is no longer positive.
            var previousGroup = parentCompositionContext.parent
            while (previousGroup > 0 && !parentCompositionContext.isNode(previousGroup)) {
                previousGroup = parentCompositionContext.parentOf(previousGroup, parentCompositionContext.groups)
            }
            if (previousGroup >= 0 && parentCompositionContext.isNode(previousGroup)) {
                val nodeChanged = parentCompositionContext.node(previousGroup)
                val nodeSize = parentCompositionContext.groupSize(previousGroup)
                val nodesInGroup = previousGroup + nodeSize
                // Counts nodes in the children that end at or before the current group, that is,
                // those preceding it inside the enclosing node. A child that is itself a node adds
                // 1; otherwise its node count is added. For example, a node followed by a group
                // holding 3 nodes gives 4.
                var leftoverNodesSize = 0
                var current = previousGroup + 1
                while (current < nodesInGroup) {
                    val endGroup = current + parentCompositionContext.groupSize(current)
                    if (endGroup > resumeIndex) break
                    leftoverNodesSize += if (parentCompositionContext.isNode(current)) 1 else
                        parentCompositionContext
                            .nodeCount(current)
                    current = endGroup
                }
                // The moved group contributes 1 if it is itself a node, otherwise its inner node
                // count.
                val nodeSizeChange = if (parentCompositionContext.isNode(resumeIndex)) 1 else
                    parentCompositionContext
                        .nodeCount(resumeIndex)
                @Suppress("UNCHECKED_CAST")
                reusePreviousKeys as NodeOperations<Any?>
                // The callback receives the enclosing node, then the preceding node count and the
                // moved node count, then onClearAll, in that order.
                reusePreviousKeys.onClear(nodeChanged)
                reusePreviousKeys.onRemove(leftoverNodesSize, nodeSizeChange)
                reusePreviousKeys.onClearAll()
            }
        }
        val currentRC = context.anchor
        if (currentRC.hasLocation()) {
            // The cast makes any composition of another type fail here; the transfer runs only
            // when context.anchor reports a location.
            composition as ObservedComposition
            // Moves observations whose scope is anchored inside the extracted group into the reference.
            val extracted: List<Pair<ContentItem2, Any?>>
            if (composition.observations.size > 0) {
                val list = ArrayList<Pair<ContentItem2, Any?>>()
                extracted = list
                val observations = composition.observations
                val metadata = observations.metadata
                // Each metadata Long covers eight slots, one byte each: slot index is i shl 3 plus
                // j, and the word shifts right by 8 per slot. The scan stops at word size - 2.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word before lastIndex and 7 at lastIndex. For
                            // example, with lastIndex 3 and i 2, (-1).inv() ushr 31 is 0; with i
                            // 3, (0).inv() ushr 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Only bytes below 128 mark slots whose key and value are read.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val scope = observations.keys[index]
                                    val value = observations.values[index]
                                    val remove: Boolean
                                    // A set value is filtered element by element, and its entry is
                                    // dropped only once the set is empty; a single value moves as
                                    // a whole.
                                    if (value is HashSlotSet) {
                                        val elements = value.elements
                                        val setMetadata = value.metadata
                                        val setLastIndex = setMetadata.size - 2
                                        if (setLastIndex >= 0) {
                                            var k = 0
                                            while (true) {
                                                var setSlot = setMetadata[k]
                                                if (((setSlot.inv() shl 7) and setSlot and -0x7f7f7f7f7f7f7f80L) !=
                                                    -0x7f7f7f7f7f7f7f80L
                                                ) {
                                                    val setCount = 8 - ((k - setLastIndex).inv() ushr 31)
                                                    for (m in 0 until setCount) {
                                                        if ((setSlot and 0xffL) < 128L) {
                                                            val setIndex = (k shl 3) + m
                                                            val element = elements[setIndex]
                                                            val item = scope as ContentItem2
                                                            val itemAnchor = item.anchor
                                                            if (itemAnchor != null) {
                                                                // Group bounds are recomputed for every element.
                                                                // Start is the anchor's index and end is start plus
                                                                // group size, so a scope at location L moves when
                                                                // start <= L < end; for example, start 10 with size
                                                                // 5 takes locations 10 to 14.
                                                                val groupAnchor = AnchorChecks.requireValid(currentRC)
                                                                val scopeAnchor = AnchorChecks.requireValid(itemAnchor)
                                                                val groupStart =
                                                                    parentCompositionContext.anchorIndex(groupAnchor)
                                                                val groupEnd = GroupArrays.groupSize(
                                                                    groupStart,
                                                                    parentCompositionContext.groups,
                                                                ) + groupStart
                                                                val location = scopeAnchor.location
                                                                if (groupStart <= location && location < groupEnd) {
                                                                    list.add(Pair(item, element))
                                                                    value.removeElementAt(setIndex)
                                                                }
                                                            }
                                                        }
                                                        setSlot = setSlot shr 8
                                                    }
                                                    if (setCount != 8) break
                                                }
                                                if (k == setLastIndex) break
                                                k++
                                            }
                                        }
                                        remove = value.isEmpty()
                                    } else {
                                        val item = scope as ContentItem2
                                        val itemAnchor = item.anchor
                                        if (itemAnchor != null) {
                                            val groupAnchor = AnchorChecks.requireValid(currentRC)
                                            val scopeAnchor = AnchorChecks.requireValid(itemAnchor)
                                            val groupStart = parentCompositionContext.anchorIndex(groupAnchor)
                                            val groupEnd = GroupArrays.groupSize(
                                                groupStart,
                                                parentCompositionContext.groups,
                                            ) + groupStart
                                            val location = scopeAnchor.location
                                            if (groupStart <= location && location < groupEnd) {
                                                list.add(Pair(item, value))
                                                remove = true
                                            } else {
                                                remove = false
                                            }
                                        } else {
                                            remove = false
                                        }
                                    }
                                    if (remove) {
                                        observations.removeValueAt(index)
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            } else {
                extracted = emptyList()
            }
            // Extracted pairs go before the existing invalidations, and the list is replaced
            // rather than mutated.
            context.invalidations = extracted + context.invalidations
        }

        // On any failure the writer is closed with false and the error rethrown; after a
        // successful commit it is closed with true.
        val committer = slotTable.openWriter()
        val rc =
            try {
                committer.beginInsert()
                // Inserts one wrapper group keyed by the reference's content and holding its
                // parameter, then moves the referenced group under it.
                committer.startGroup(126665345, context.content, groupIndex, false)
                GroupWriter.markGroup(committer)

                committer.update(context.parameter)

                val moved = parentCompositionContext.moveTo(
                    AnchorChecks.requireValid(context.anchor),
                    committer,
                )
                // Steps over the moved group before the wrapper group is closed.
                committer.skipGroup()

                committer.endGroup()
                committer.endInsert()
                committer.commit()
                moved
            } catch (e: Throwable) {
                committer.close(false)
                throw e
            }
        committer.close(true)

        val holder = SourceHolder(slotTable)
        // The result of moveTo holds the moved anchors; the loop looks for the first one owned by
        // the new table whose first slot is a ContentItem2.
        if (rc.isNotEmpty()) {
            val size = rc.size
            for (index in 0 until size) {
                val slot = rc[index] as GroupAnchor
                if (slotTable.ownsAnchor(slot)) {
                    val index = slotTable.anchorIndex(slot)
                    val tableAddress = GroupArrays.slotAnchor(index, slotTable.groups)
                    val slotIndex = index + 1
                    // A group's slots end at entry 4 of the next group's five-int record, or at
                    // the slot array's size for the last group; an empty range falls back to
                    // groupIndex.
                    val slotEnd =
                        if (slotIndex < slotTable.groupsSize) slotTable.groups[slotIndex * 5 + 4] else slotTable.slots.size
                    val current =
                        if (slotEnd - tableAddress > 0) slotTable.slots[tableAddress] else groupIndex
                    if (current is ContentItem2) {
                        // Reads and releases do nothing. Invalidations go to the composition when
                        // it is a ScopeOwner; an IGNORED result is instead appended to the
                        // reference's invalidations and reported as SCHEDULED.
                        val reentryContext = object : ScopeOwner {
                            override fun onRead(previousScope: Any?) {}

                            override fun onRelease() {}
                            override fun invalidate(item: ContentItem2, value: Any?): InvalidationOutcome {
                                val result =
                                    (composition as? ScopeOwner)?.invalidate(item, value)
                                        ?: InvalidationOutcome.IGNORED
                                if (result == InvalidationOutcome.IGNORED) {
                                    context.invalidations =
                                        context.invalidations + (item to value) // immutable, replace reference
                                    return InvalidationOutcome.SCHEDULED
                                }
                                return result
                            }
                        }
                        val reentryCommitter = slotTable.openWriter()
                        try {
                            // Adopts all moved anchors under the new owner through a second
                            // writer, which is closed with false on failure.
                            ContentItem2.Scopes.adopt(
                                reentryCommitter,
                                rc,
                                reentryContext,
                            )
                        } catch (e: Throwable) {
                            reentryCommitter.close(false)
                            throw e
                        }
                        reentryCommitter.close(true)
                        // Returns after the first ContentItem2 found, so adoption runs at most
                        // once.
                        return holder
                    }
                }
            }
        }
        return holder
    }
}

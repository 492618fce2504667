/*
 * Keeps a persistent list of more than 32 elements as a trie of 32-slot arrays plus a tail array
 * of up to 32 elements that holds the last items. Each change copies only the arrays on the path
 * it touches and returns a new vector that shares every other array. Appends fill the tail and
 * push a full tail into the trie, adding a root level when the root is full. Inserts and removals
 * inside the trie ripple one element through the later leaves via a carry object and then adjust
 * the tail. shift is the root's level and drops by 5 per level down to the leaves.
 */
package unnamed

internal class PersistentVectorImpl<E>(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    override val size: Int,
    val shift: Int
) : PersistentListBase<E>() {
    init {
        // The trie form expects more than 32 elements, since 32 or fewer fit in the tail alone;
        // smaller sizes are reported through the assert call.
        if (size <= 32) {
            SavedStateProviderExt.assert("Trie-based persistent vector should have at least 33 elements, got $size")
        }
    }

    override fun insert(i: Int, element: E): PersistentListBase<E> {
        CrashDiagnostics.checkPositionIndex(i, size)
        // Inserting at size is an append, which shifts nothing.
        if (i == size) return append(element)

        val tailOffset = tailOffset()

        return if (i >= tailOffset) {
            insertIntoTail(element, root, i - tailOffset)
        } else {
            // The element goes into the trie and every later trie element moves right by one. The
            // element pushed out of the last trie leaf comes back in carry.value and becomes the
            // new first tail element.
            val carry = CacheManager(null, 21)
            // Carry is expected to be set
            val newRoot = insertIntoTrie(root, shift, i, element, carry)
            insertIntoTail(carry.value, newRoot, 0)
        }
    }

    override fun append(element: E): PersistentListBase<E> {
        val tailOffset = tailOffset()
        // Elements held in the tail, 1 to 32: for size 40, tailOffset is 32 and the tail holds 8.
        val tailSize = size - tailOffset
        return if (tailSize < 32) {
            val newTail = tail.copyOf(32)
            newTail[tailSize] = element
            PersistentVectorImpl(root, newTail, size + 1, shift)
        } else {
            // A full tail is moved into the trie, and a new tail is started that holds only the
            // element.
            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = element
            pushTailRoot(root, tail, newTail)
        }
    }

    override fun builder(): StateSnapshot<E> =
        StateSnapshot(this, root, tail, shift)

    override fun filterOut(predicate: CollectionContainsPredicate): PersistentListBase<E> {
        // The predicate is applied through a builder that starts from this vector's root, tail and
        // shift, and the built list is returned.
        val builder = StateSnapshot(this, root, tail, shift)
        builder.applyFilter(predicate)
        return builder.build()
    }

    override operator fun get(index: Int): E {
        CrashDiagnostics.checkIndex(index, size)
        var node = tail
        // Indices at or past tailOffset come straight from the tail; index and 31 is the slot
        // within a 32-slot array.
        if (tailOffset() <= index) return node[index and 31] as E

        node = root
        var level = shift
        // Descends one level per step, with indexAt choosing the child. For example, with shift 5,
        // index 40 takes one step and then reads slot 40 and 31 = 8.
        while (level > 0) {
            node = node[indexAt(index, level)] as Array<Any?>
            level -= 5
        }

        return node[index and 31] as E
    }

    override fun removeAt(i: Int): PersistentListBase<E> {
        CrashDiagnostics.checkIndex(i, size)
        val tailOffset = tailOffset()
        val level = shift
        if (i >= tailOffset)
            return rebuildAfterRemove(root, tailOffset, level, i - tailOffset)

        // Every later trie element moves left by one. tail[0] enters as the carry at the trie's
        // right end, and tail slot 0 is then removed from the tail.
        val carry = CacheManager(tail[0], 21)
        // Carry is expected to be set
        val newRoot = popTailPath(root, level, i, carry)
        return rebuildAfterRemove(newRoot, tailOffset, level, 0)
    }

    override fun set(i: Int, element: E): PersistentListBase<E> {
        CrashDiagnostics.checkIndex(i, size)
        val tailOffset = tailOffset()
        val root = this.root

        val tail = this.tail
        val level = shift
        if (tailOffset <= i) {
            // Replace in tail
            val newTail = tail.copyOf(32)
            newTail[i and 31] = element
            return PersistentVectorImpl(root, newTail, size, level)
        }
        // Replace in trie
        val newRoot = setInTrie(level, i, element, root)
        return PersistentVectorImpl(newRoot, tail, size, level)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        CrashDiagnostics.checkPositionIndex(index, size)
        // One level per 5 of shift plus the leaf level, so shift 5 gives height 2.
        val trieHeight = shift / 5 + 1
        return PersistentVectorIterator(root, index, tail, size, trieHeight)
    }

    /**
     * Index of the first tail element, which is size - 1 with its low five bits cleared: size 33
     * gives 32 (one tail element), 64 gives 32 (full tail), 65 gives 64.
     */
    private fun tailOffset(): Int = (size - 1) and 31.inv()

    private fun pushTailRoot(
        root: Array<Any?>,
        tail: Array<Any?>,
        newTail: Array<Any?>
    ): PersistentVectorImpl<E> {
        val newShift = shift
        // Overflow root?
        if (size.shr(5) > 1 shl newShift) {
            val newRoot = arrayOfNulls<Any?>(32)
            newRoot[0] = root
            val deeperShift = newShift + 5
            return PersistentVectorImpl(newPath(deeperShift, newRoot, tail), newTail, size + 1, deeperShift)
        }
        return PersistentVectorImpl(newPath(newShift, root, tail), newTail, size + 1, newShift)
    }

    private fun newPath(
        newShift: Int,
        root: Array<Any?>?,
        tail: Array<Any?>
    ): Array<Any?> {
        // The slot comes from size - 1, the last index of the full tail being pushed, so the leaf
        // lands where get looks for it; missing nodes on the path are created empty.
        val index = indexAt(size - 1, newShift)
        val newRoot = if (root != null) root.copyOf(32)
            else arrayOfNulls(32)
        if (newShift == 5) {
            newRoot[index] = tail
            return newRoot
        }
        newRoot[index] = newPath(newShift - 5, newRoot[index] as Array<Any?>?, tail)
        return newRoot
    }

    private fun insertIntoTail(
        element: Any?,
        root: Array<Any?>,
        i: Int
    ): PersistentVectorImpl<E> {
        val tailOffset = tailOffset()
        var tailSize = size - tailOffset
        val tail = this.tail
        val newTail = tail.copyOf(32)
        // 	If there is a room, just sneak an element into it
        if (tailSize < 32) {
            UiUtils.copyObjectRange(tail, i + 1, newTail, i, tailSize)
            newTail[i] = element
            return PersistentVectorImpl(root, newTail, size + 1, shift)
        }

        // Bad luck, we have to carry one
        val carry = tail[31]
        // The old last tail element has left as the carry, so only 31 entries shift. The carry
        // becomes the sole element of the new tail while the refilled old tail is pushed into the
        // trie.
        tailSize-- // Just tail size
        UiUtils.copyObjectRange(tail, i + 1, newTail, i, tailSize)
        newTail[i] = element

        val newCarry = arrayOfNulls<Any?>(32)
        newCarry[0] = carry
        return pushTailRoot(root, newTail, newCarry)
    }

    private fun insertIntoTrie(
        node: Array<Any?>,
        level: Int,
        i: Int,
        element: Any?,
        carry: CacheManager
    ): Array<Any?> {
        var i = i
        var index = indexAt(i, level)

        // At a leaf, entries after index shift right, the element goes in at index, and the entry
        // shifted out of slot 31 becomes the carry for the next leaf.
        if (level == 0) {
            val newTail: Array<Any?> = if (index == 0) {
                arrayOfNulls(32)
            } else {
                node.copyOf(32)
            }
            UiUtils.copyObjectRange(
                node,
                index + 1, newTail, index, 31
            )
            // Set the carry to be filled in
            carry.value = node[31]
            newTail[index] = element
            return newTail
        }
        val newNode = node.copyOf(32)
        val subLevel = level - 5

        // 	Insert into current child
        newNode[index] = insertIntoTrie(node[index] as Array<Any?>, subLevel, i, element, carry)
        // 	Update each subsequent child (if there are any) with carry
        index++
        i = 0
        // Each later existing child gets the previous carry at position 0 (i is reset) and gives
        // up its own last entry as the new carry. The final carry is what insert puts into the
        // tail.
        while (index < 32 && newNode[index] != null) {
            newNode[index] =
                insertIntoTrie(node[index] as Array<Any?>, subLevel, i, carry.value, carry)
            index++
        }
        return newNode
    }

    private fun rebuildAfterRemove(
        newRoot: Array<Any?>,
        tailOffset: Int,
        level: Int,
        i: Int
    ): PersistentListBase<E> {
        val tailSize = size - tailOffset
        // Removing the only tail element means the last trie leaf must become the new tail.
        if (tailSize == 1) {
            if (level == 0) {
                val returnRoot = if (newRoot.size == 33) {
                    newRoot.copyOf(32)
                } else newRoot
                return SingletonPersistentList(returnRoot)
            }
            val carry = CacheManager(null, 21)
            // newRoot shall always not be null on this level
            val returnRoot = removeLastLeaf(newRoot, level, tailOffset - 1, carry)
            returnRoot!!
            val newTail = carry.value as Array<Any?>

            /*
                Potential dangling root:
                    in the following cases the new root may have one empty leaf:
                        intermediate root #1        Array(val1, val2, ..., Array(valN, null, null, ...))
                        intermediate root #2        Array(val1, val2, ..., Array(null, null, null, ...))
                    in such cases we utilize this last dangling leaf instead of root
             */
            if (returnRoot[1] == null) {
                val danglingRoot = returnRoot[0] as Array<Any?>
                return PersistentVectorImpl(danglingRoot, newTail, size - 1, level - 5)
            }

            return PersistentVectorImpl(returnRoot, newTail, size - 1, level)
        }
        // Just removing element from tail
        val newTail = tail.copyOf(32)
        // Entries after i move one place left, and then the last used slot is cleared.
        if (i < tailSize - 1) {
            UiUtils.copyObjectRange(tail, i, newTail, i + 1, tailSize)
        }
        newTail[tailSize - 1] = null
        return PersistentVectorImpl(newRoot, newTail, size - 1 + tailOffset - tailOffset, level)
    }

    private fun removeLastLeaf(
        node: Array<Any?>?,
        level: Int,
        i: Int,
        carry: CacheManager
    ): Array<Any?>? {
        val index = indexAt(i, level)
        val newNode: Array<Any?>?

        if (level == 5) {
            newNode = null
            carry.value = node!![index]
        } else {
            newNode = removeLastLeaf(node!![index] as Array<Any?>?, level - 5, i, carry)
        }

        // The emptied child was the first and only one of this node, so the node is dropped as
        // well, and empty parents vanish up the path.
        if (newNode == null && index == 0) {
            return null
        }

        val newRoot = node.copyOf(32)
        newRoot[index] = newNode
        return newRoot
    }

    private fun popTailPath(
        root: Array<Any?>,
        level: Int,
        i: Int,
        carry: CacheManager
    ): Array<Any?> {
        val index = indexAt(i, level)

        // At a leaf, entries after index move left by one and slot 31 takes the carry from the
        // right. The entry at index leaves through carry; for later leaves index is 0, so their
        // first entry goes to the left neighbour.
        if (level == 0) {
            val newRoot = if (index == 0) {
                arrayOfNulls<Any?>(32)
            } else {
                root.copyOf(32)
            }

            UiUtils.copyObjectRange(root, index, newRoot, index + 1, 32)
            // Set the carry to be used later
            newRoot[31] = carry.value
            carry.value = root[index]
            return newRoot
        }

        // The rightmost child to update is slot 31 when this node is full; otherwise it is the
        // child holding the last trie element, tailOffset - 1.
        val maxI = if (root[31] != null) {
            31
        } else {
            indexAt(tailOffset() - 1, level)
        }

        val newRoot = root.copyOf(32)
        val newLevel = level - 5
        var j = maxI
        // Children are handled right to left so that each child's first entry is in carry when its
        // left neighbour is processed.
        while (j > index) {
            newRoot[j] = popTailPath(
                newRoot[j] as Array<Any?>, newLevel, 0, carry
            )
            j--
        }
        newRoot[index] = popTailPath(
            newRoot[index] as Array<Any?>, newLevel, i, carry
        )
        return newRoot
    }

    private fun setInTrie(
        level: Int,
        i: Int,
        element: Any?,
        root: Array<Any?>
    ): Array<Any?> {
        val index = indexAt(i, level)
        // Only the arrays on the path to i are copied, and their siblings stay shared with this
        // vector.
        val newRoot = root.copyOf(32)

        if (level == 0) {
            newRoot[index] = element
            return newRoot
        }

        val newLevel = level - 5
        newRoot[index] = setInTrie(newLevel, i, element, root[index] as Array<Any?>)
        return newRoot
    }
}

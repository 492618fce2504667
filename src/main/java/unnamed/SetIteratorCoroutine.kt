package unnamed

/** Yields each element of [set], passing its slot index to [onIndex] before yielding it. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <E> SequenceScope<E>.yieldElements(set: MutableSetWrapper<E>, onIndex: (Int) -> Unit) {
    // Uses the same slot walk as retainAll, reading words 0 through size - 2.
    val metadata = set.b.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    var group = 0
    while (true) {
        var slot = metadata[group]
        // Skip groups in which every slot is empty or deleted
        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
            val bitCount = 8 - ((group - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((0xffL and slot) < 128L) {
                    val index = (group shl 3) + j
                    // Reported before yield so that the iterator's current matches the element
                    // that next returns.
                    onIndex(index)
                    yield(set.b.elements[index] as E)
                }
                slot = slot shr 8
            }
            // Only the last group scans fewer than 8 slots, so the walk ends here.
            if (bitCount != 8) return
        }
        if (group == lastIndex) return
        group++
    }
}

package unnamed

/** Decides whether two results refer to the same item. */
fun interface ResultComparator {
    /**
     * Arguments are ordered: the internal result first, the remote second.
     */
    fun areItemsTheSame(
        internal: ComposeResult,
        remote: ComposeResult,
    ): Boolean

    /**
     * Built once, on first use of the companion, and shared.
     */
    companion object Defaults {
        val defaultComparator = ComparatorFactory(3)
        val alternateComparator = SharedHelpers(11)
    }
}

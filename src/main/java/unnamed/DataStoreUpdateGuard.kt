package unnamed

/**
 * An element of the [CoroutineContext2] that indicates that `updateData` is running for the
 * provided [DataStoreImpl]. [parent] is the element of an enclosing `updateData` call, if any.
 */
internal class DataStoreUpdateGuard(
    private val parent: DataStoreUpdateGuard?,
    private val dataStore: DataStoreImpl<*>,
) : CoroutineContext2.Element {

    /**
     * Every guard shares one key, so a context holds a single guard. Nesting is tracked through
     * parent instead.
     */
    override val key: CoroutineContext2.Key<*>
        get() = DataStoreUpdateGuardKey

    /**
     * Walks this element and its parents and fails if one of them belongs to [candidate],
     * i.e. when `updateData` is called inside `updateData` on the same DataStore instance.
     *
     * @throws IllegalStateException on such a nested call.
     */
    fun checkAndUpdate(candidate: DataStoreImpl<*>) {
        // This is an identity comparison, so a different DataStoreImpl instance never matches,
        // even if it is equal.
        if (dataStore !== candidate) {
            // The walk goes as deep as the nesting. Reaching the outermost guard without a match
            // returns normally.
            parent?.checkAndUpdate(candidate)
            return
        }

        error(
            "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details.",
        )
    }
}

package unnamed

/**
 * Yields the values returned by [builderAction] until it returns null.
 */
internal suspend fun SequenceScope<Any?>.untilNull(builderAction: () -> Any?) {
    // The first null ends the loop and is not yielded.
    do {
        val element = builderAction()
        if (element != null) {
            yield(element)
        }
    } while (element != null)
}

package unnamed

/**
 * Maps a selection and its adapter position to a Long id. It can be given as a lambda.
 */
internal fun interface StableIdProvider {
    /**
     * Returns the identifier for [selectionInfo] at the given [position].
     */
    fun getItemId(selectionInfo: SelectionInfo, position: Int): Long
}

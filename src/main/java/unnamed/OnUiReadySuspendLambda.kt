/*
 * Fetches folder basics once and writes them into state with a compare-and-set retry loop.
 */
package unnamed

internal suspend fun FolderContentViewModel.onUiReadyBody() {
    val content = folderSource.fetch()
    while (true) {
        val current = state.value
        val updated = current.copy(basics = content)
        // Retries when state changed after the read.
        if (state.compareAndSet(current, updated)) break
    }
}

package unnamed

/** Coroutine body that reloads the current folder's contents after a folder was created. */
fun FolderContentViewModel.onFolderCreatedBlock(): suspend LaunchScope.() -> Unit = task@{
    // Without a project folder nothing is reloaded and the state is left as is.
    val folderId = projectInfo?.folderId ?: return@task
    // Cleared before loading so stale contents are not read during the load.
    _contents = null
    val newState = loadContents(folderId)
    _contents = newState
    val uiState = _uiState
    // Retry until the swap succeeds, rebuilding the copy from the latest value if another update
    // raced in.
    while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(
                value,
                (value as FolderContentViewModel.UiState).copy(contents = newState, isContentLoaded = true)
            )
        ) {
            break
        }
    }
}

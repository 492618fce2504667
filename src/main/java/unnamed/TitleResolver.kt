package unnamed

/**
 * Resolves a title for the given [folderId].
 *
 * Calls [FoldersApi.deleteFolderById] and returns the item's [FolderItem.name].
 * Falls back to [folderId] when the call fails or the title is null or blank.
 */
class TitleResolver(
    private val repository: FoldersApi,
) {
    suspend fun resolveTitle(folderId: String): String {
        // The success payload is cast to FolderItem. Any other payload type throws
        // ClassCastException and does not fall back.
        return when (val result = repository.deleteFolderById(folderId) as DataResult<*>) {
            is DataResult.Success -> (result.value as FolderItem)
                .name
                .takeIf { it.isNotBlank() }
                ?: folderId
            is DataResult.Failure -> folderId
        }
    }
}

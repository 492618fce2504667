package unnamed

/**
 * Resolves a title for the given [folderId].
 *
 * Calls [FoldersApi.fetchFolder] and returns the folder's [Folder.name].
 * Falls back to [folderId] when the call fails or the title is null or blank.
 */
class TitleResolver(
    private val repository: FoldersApi,
) {
    suspend fun resolveTitle(folderId: String): String {
        // The payload is cast to Folder; a failed call gives null and falls back. Any other
        // payload type throws ClassCastException and does not fall back.
        return (repository.fetchFolder(folderId) as Folder?)
            ?.name
            ?.takeIf { it.isNotBlank() }
            ?: folderId
    }
}

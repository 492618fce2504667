package unnamed

class UploadRequests(val repository: FoldersApi) {
    /**
     * Unless tags are passed, the search is limited to UPLOAD_TAGS; limit has no default and must
     * always be given.
     */
    suspend fun searchFolderItems(
        query: String,
        folderLockReference: String? = null,
        limit: Int?,
        tags: List<String> = UPLOAD_TAGS,
    ) = repository.searchFolderItems(
        query = query,
        tags = tags,
        folderLockReference = folderLockReference,
        limit = limit,
    )

    companion object {
        val UPLOAD_TAGS = listOf(
            ContentTypeInfo.UPLOAD.value,
            ContentTypeInfo.VIDEO_UPLOAD.value,
            ContentTypeInfo.VIDEO_EDITOR.value,
            "upload-reference",
        )

        val DEFAULT_FILTERS: List<String> = emptyList()
    }
}

package unnamed

// CommentsApiDataSource.getComments
//
// Loads up to 100 comments of a creation and flattens them: every top-level comment that is not
// deleted, followed by its children that are not deleted.
internal class CommentsFetchContinuation(
    private val repository: CommentsApiDataSource,
    private val creationId: Long,
    private val folderReference: String,
) {
    suspend fun invoke(): ArrayList<Any?> {
        // One page from offset 0; comments beyond the first 100 are never fetched here.
        val page = repository.api.listComments(
            idReference = creationId,
            folderReference = folderReference,
            offset = 0,
            limit = 100,
            provenance = repository.provenance,
            remainingQuota = repository.remainingQuota(),
        )
        // A null data field yields an empty result rather than a failure.
        val data = page.data ?: emptyList()
        // A null isDeleted counts as not deleted; replies enter the result only through their
        // parent's children.
        val topLevel = data.filter { it.parentId == null && it.isDeleted != true }
        val result = ArrayList<Any?>()
        for (parent in topLevel) {
            val perParent = UiHelpers.createNullState()
            perParent.add(CommentMapper.toDomain(parent))
            val children = parent.children ?: emptyList()
            for (child in children.filter { it.isDeleted != true }) {
                perParent.add(CommentMapper.toDomain(child))
            }
            // Each parent is followed directly by its kept children.
            perParent.build().addAllTo(result)
        }
        return result
    }
}

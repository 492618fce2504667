package unnamed

/**
 * The user's project tags on the server, as TagRepositoryDelegate forwards them: each call names the
 * project (folder reference) the tag belongs to. Implemented by [UserTagsApiDataSource].
 */
interface TagDataSource {
    suspend fun editTag(folderReference: String, tagId: Long, name: String, color: String): Result<Unit>

    suspend fun deleteTag(folderReference: String, tagId: Long): Result<Unit>

    suspend fun getTags(folderReference: String): Result<List<UserTag>>

    suspend fun assignTag(folderReference: String, tagId: Long, creationId: Long): Result<Unit>

    suspend fun createTag(folderReference: String, name: String, color: String): Result<Unit>

    suspend fun unassignTag(folderReference: String, tagId: Long, creationId: Long): Result<Unit>
}

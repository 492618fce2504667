package unnamed

/**
 * The user's tags: list, create, edit, delete, and assign to or remove from a saved location.
 * TagRepositoryDelegate implements it over a TagDataSource.
 */
interface TagRepository {
    suspend fun editTag(accessToken: String, locationId: Long, reference: String, color: String): Result<Unit>

    suspend fun deleteTag(accessToken: String, tagId: Long): Result<Unit>

    suspend fun getTags(accessToken: String): Result<List<UserTag>>

    suspend fun assignTag(accessToken: String, tagId: Long, locationId: Long): Result<Unit>

    suspend fun createTag(accessToken: String, reference: String, color: String): Result<Unit>

    suspend fun unassignTag(accessToken: String, tagId: Long, locationId: Long): Result<Unit>
}

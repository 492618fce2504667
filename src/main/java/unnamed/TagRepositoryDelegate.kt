/*
 * Implements TagRepository by forwarding every overridden suspend call, with its arguments
 * unchanged, to a TagDataSource and returning that source's Result as is. Nothing sits between the
 * two: there is no caching, retrying or error mapping, so failures reach callers exactly as the
 * source reports them.
 */
package unnamed

/**
 * Every call takes the access token from its caller, because this class keeps no state of its own
 * beyond the delegate.
 */
class TagRepositoryDelegate(private val delegate: TagDataSource) : TagRepository {
    override suspend fun editTag(
        accessToken: String,
        locationId: Long,
        reference: String,
        color: String,
    ): Result<Unit> = delegate.editTag(accessToken, locationId, reference, color)

    override suspend fun deleteTag(
        accessToken: String,
        tagId: Long,
    ): Result<Unit> = delegate.deleteTag(accessToken, tagId)

    override suspend fun getTags(
        accessToken: String,
    ): Result<List<UserTag>> = delegate.getTags(accessToken)

    override suspend fun assignTag(
        accessToken: String,
        tagId: Long,
        locationId: Long,
    ): Result<Unit> = delegate.assignTag(accessToken, tagId, locationId)

    override suspend fun createTag(
        accessToken: String,
        reference: String,
        color: String,
    ): Result<Unit> = delegate.createTag(accessToken, reference, color)

    override suspend fun unassignTag(
        accessToken: String,
        tagId: Long,
        locationId: Long,
    ): Result<Unit> = delegate.unassignTag(accessToken, tagId, locationId)
}

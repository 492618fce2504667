package unnamed

/**
 * What the resource detail screen uses to record, after a load, the opened resource in the
 * signed-in user's resource info (see fetchResourcesUserInfo): [primary] gives the user's id,
 * [secondary] stores the resource ids for that user.
 */
class ResourceUserInfoScope(val primary: UserIdSource, val secondary: ResourceUserInfoStore)

/** The signed-in user's id, read from the stored user row (null when nobody is signed in). */
class UserIdSource(val repository: UserInfoDao)

/**
 * The user's per-resource info on the stock service. No stock user API is in the tree yet, so
 * nothing implements it.
 */
interface ResourceUserInfoStore {
    suspend fun addTagsToResource(userId: Long?, resourceIds: List<Int>)
}

package resources

import unnamed.Result2

/** Stock resources of the signed-in user: likes. */
interface ContentRepository {
    suspend fun addLike(id: Int, slug: String?): Result2<Unit>
}

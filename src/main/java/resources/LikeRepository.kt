package resources

import unnamed.Result2

/** Removes the like of a stock resource. */
interface LikeRepository {
    suspend fun removeLike(id: Int, slug: String?): Result2<Unit>
}

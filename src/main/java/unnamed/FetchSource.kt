/*
 * Loads one page of stickers for an id, giving either the data or an ApiError.
 */
package unnamed

interface FetchSource {
    suspend fun fetch(id: String, os: String?, page: Int, perPage: Int): Result2<PagedWrapper<List<StickerEntity>>, ApiError>
}

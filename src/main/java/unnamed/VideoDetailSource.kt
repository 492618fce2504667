package unnamed

/**
 * One stock video with its related videos and download options, as the video detail screen loads
 * it through [CollectionDetailLoader]. No stock video API is in the tree yet, so nothing implements
 * it; a success with null means there is no such video.
 */
interface VideoDetailSource {
    suspend fun fetchDetail(id: Int): Result2<VideoEntry?>
}

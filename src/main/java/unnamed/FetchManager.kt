package unnamed

/** A graph binding: pages of the user's projects of one tool type inside a folder. */
interface FetchManager {
    suspend fun fetchVideoCompositions(pageIndex: Int, type: String, folderId: String): Result2<VideoProjectsWrapper>
}

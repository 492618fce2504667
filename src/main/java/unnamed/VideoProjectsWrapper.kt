/*
 * Pairs a list of video projects with optional pagination data.
 */
package unnamed

data class VideoProjectsWrapper(
    val data: List<VideoProject>,
    val meta: Pagination?
)

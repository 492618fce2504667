/*
 * Fetches one page of an author's videos and maps the response data and pagination to domain
 * models; either is null when the response lacks it.
 */
package unnamed

class VideosByAuthorMapper(
    private val dataSource: VideoRemoteDatasourceImpl,
    private val page: Int,
    private val authorId: Int
) {
    suspend operator fun invoke(): PagedWrapper<List<Video>> {
        val response = dataSource.service.getVideosByAuthor(page = page, authorId = authorId)
        val list = response.data?.map { it.asDomainModel() }
        val pagination = response.paginationScheme?.asDomainModel()
        return PagedWrapper(list, pagination)
    }
}

/*
 * Fetches one page of popular videos with the video query type and the filter map, empty when
 * filters is null. It then maps data and pagination to domain models, keeping nulls as null.
 */
package unnamed

class PopularVideosJob(
    private val clientProvider: VideoRemoteDatasourceImpl,
    private val page: Int,
    private val filters: FiltersState?
) {

    suspend operator fun invoke(): PagedWrapper<List<VideoPreviewState>?, Pager2?> {
        val response = clientProvider.api.popularVideos(
            page,
            IconType.Video.toQueryType(),
            filters?.toQueryMap() ?: emptyMap()
        )

        return PagedWrapper(
            response.data?.map { it.asDomainModel() },
            response.paginationScheme?.asDomainModel()
        )
    }
}

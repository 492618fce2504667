package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme

/**
 * Fetches one page of creations from the community data source; a sibling of StyleCreationsFetcher
 * without the style filter.
 */
class CreationsFetcher(val dataSource: CommunityApiDataSource) {
    suspend operator fun invoke(page: Int): ResultWrapper<CommunityCreationsResponseScheme> =
        dataSource.getCreationsByPage(page)
}

/*
 * Declares suspend calls for details, search, explore feeds, related items, collections, paging,
 * selection submission and refresh, each returning a DetailResponse, ExploreResponse or
 * RefreshResponse.
 */
package unnamed

interface ExploreApi {

    suspend fun loadDetail(id: String): DetailResponse

    suspend fun search(query: String): DetailResponse

    suspend fun fetchExplore(): ExploreResponse

    suspend fun loadRelated(id: String): ExploreResponse

    suspend fun submitSelection(id: String, request: SelectionRequest): ExploreResponse

    suspend fun loadCollection(id: String): ExploreResponse

    suspend fun loadMore(id: String, page: Int): ExploreResponse

    suspend fun refresh(id: String, request: SelectionRequest): RefreshResponse

}

/*
 * Adapts ExploreDataSource to ExploreRemoteDataSource by forwarding each call with its arguments
 * unchanged: getItems to fetchPage, getItem to fetchDetails, addSelectionsToCollection to
 * saveSelections, and searchItems to searchItems.
 */
package unnamed

class ExploreSearchDelegate(val delegate : ExploreDataSource): ExploreRemoteDataSource {
    override suspend fun getItems(query: String, category: String, page: Int) =
        delegate.fetchPage(query, category, page)

    override suspend fun getItem(query: String) =
        delegate.fetchDetails(query)

    override suspend fun addSelectionsToCollection(items: ArrayList<*>) =
        delegate.saveSelections(items)

    override suspend fun searchItems(query: String, page: Int) =
        delegate.searchItems(query, page)

}

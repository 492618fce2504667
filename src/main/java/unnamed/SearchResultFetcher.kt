/*
 * Takes the CollectionsDataSource from DataSourceHolder and runs the query. On either success
 * shape it rebuilds the response into domain types; a Failure is returned as it came.
 */
package unnamed

/**
 * Loads collections for the given [query] and maps them to domain models.
 */
class SearchResultFetcher(val dataSourceHolder: DataSourceHolder) {

    suspend operator fun invoke(query: String): ApiResult<CollectionsResult> {
        return when (val result = (dataSourceHolder.value as CollectionsDataSource).getCollections(query)) {
            // Either success case carries the response.
            is ApiResult.LoadResultSuccess, is ApiResult.Success -> {
                // The safe cast picks a LoadResultSuccess payload first; otherwise the branch
                // guarantees a Success.
                val suggestions = (result as? ApiResult.LoadResultSuccess)?.value ?: (result as ApiResult.Success).value
                // Each premium resource is tagged with its parent collection's id and the original
                // query. For example, collection 7 queried with "cats" yields resources carrying 7
                // and "cats".
                val data = CollectionsResult(
                    suggestions.total,
                    suggestions.query,
                    suggestions.collections.map { collection ->
                        ResourceCollection(
                            collection.id,
                            collection.premiumResources.map { premium ->
                                PremiumResource(
                                    premium.id,
                                    premium.previewUrl,
                                    premium.resourceType,
                                    collection.id,
                                    query
                                )
                            }
                        )
                    }
                )
                // Both success shapes come back as LoadResultSuccess.
                ApiResult.LoadResultSuccess(data)
            }
            is ApiResult.Failure -> {
                result
            }
        }
    }
}

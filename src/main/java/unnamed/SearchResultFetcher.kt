package unnamed

/**
 * Loads collections for the given [query] and maps them to domain models.
 */
class SearchResultFetcher(val dataSourceHolder: DataSourceHolder) {

    suspend operator fun invoke(query: String): ApiResult<*, *> {
        // The source must be a CollectionsDataSource; otherwise the cast throws.
        return when (val result = (dataSourceHolder.source as CollectionsDataSource).getCollections(query)) {
            is ApiResult.LoadResultSuccess -> {
                val suggestions = result.value as CollectionsResponse
                // Each premium resource carries its parent collection's id and the query that
                // found it.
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
                                    premium.resourceType.value,
                                    collection.id,
                                    query
                                )
                            }
                        )
                    }
                )
                ApiResult.LoadResultSuccess<Nothing, CollectionsResult>(data)
            }
            is ApiResult.Failure -> {
                // A failure is passed through unchanged.
                result
            }
        }
    }
}

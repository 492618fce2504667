package unnamed

// The stock collections found for a search term, as SearchResultFetcher reads them from its data
// source and hands them on.

/**
 * Searches the stock collections. No stock collections API is in the tree yet, so nothing
 * implements it (it is the source DataSourceHolder holds for SearchResultFetcher).
 */
interface CollectionsDataSource {
    suspend fun getCollections(query: String): ApiResult<CollectionsResponse>
}

/** The data source's answer: the total found, the term searched and the collections. */
data class CollectionsResponse(val total: Int, val query: String, val collections: List<CollectionResponse>)

/** One collection found, with the premium resources it previews. */
data class CollectionResponse(val id: Int, val premiumResources: List<PremiumResourceResponse>)

/** One previewed resource of a collection: its id, preview address and resource type. */
data class PremiumResourceResponse(val id: Int, val previewUrl: String, val resourceType: String)

/** The collections found for [query], as the screens use them. */
data class CollectionsResult(val total: Int, val query: String, val collections: List<ResourceCollection>)

/** One collection found and its previewed resources. */
data class ResourceCollection(val id: Int, val premiumResources: List<PremiumResource>)

/** One previewed resource, with the collection it belongs to and the term that found it. */
data class PremiumResource(
    val id: Int,
    val previewUrl: String,
    val resourceType: String,
    val collectionId: Int,
    val query: String,
)

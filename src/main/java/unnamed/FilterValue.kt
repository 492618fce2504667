/*
 * Filter choice: either a collection id or a free-text query.
 */
package unnamed

sealed interface FilterValue {
    data class Collection(val collectionId: String): FilterValue
    data class Query(val query: String): FilterValue
}

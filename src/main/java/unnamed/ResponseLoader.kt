/*
 * Loads a single item by id through fetchRelatedItems, passing the id as a one-element string list
 * along with 1, and forwards any failure unchanged.
 */
package unnamed

class ResponseLoader(val repository: ApiService) {
    suspend fun fetchItem(id: Long): Result2<Creation> {
        return when (val result = repository.fetchRelatedItems(listOf(id.toString()), 1)) {
            is Result2.Success -> {
                // Keeps only the first element, and an empty list becomes ApiError.Unknown.
                result.value.firstOrNull()?.let { Result2.Success(it) }
                    ?: Result2.Failure(ApiError.Unknown)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }
}

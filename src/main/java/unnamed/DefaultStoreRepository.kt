/*
 * Exposes model search and config fetching from SearchApi, each call wrapped by tryCall.
 */
package unnamed

class DefaultStoreRepository(
    val store: SearchApi
) : ModelSearchSource {

    override suspend fun searchModels(query: String?) =
        tryCall { store.searchModels(query) }

    override suspend fun fetchConfig() = tryCall { store.fetchConfig() }
}

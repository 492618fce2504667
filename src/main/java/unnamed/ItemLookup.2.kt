package unnamed

import kotlinx.coroutines.flow.first

/**
 * Looks up use cases in the home state stream.
 */
class ItemLookup(
    private val apiService: HomeRepositoryImpl,
    private val sessionStore: AnalyticsTracking,
) {
    /**
     * Returns the use cases of the category with the given id, or an empty list.
     */
    suspend fun loadItems(id: String): List<UseCase> {
        val key = sessionStore.sessionKey()
        val uiData = apiService.observeHomeState(key)
        // first() reads only the current emission, so later updates are not seen.
        val ts = uiData.first()
        // A null emission or value yields an empty list, but a non-null value of another type
        // makes the cast throw.
        val homeState = ts?.value() as AiHomeState?
        return homeState?.useCasesCategories?.find { it.id == id }?.useCases ?: emptyList()
    }

    /** Returns the use cases of all categories whose title matches the query, ignoring case. */
    suspend fun searchItems(query: String): List<UseCase> {
        val key = sessionStore.sessionKey()
        val uiData = apiService.observeHomeState(key)
        val ts = uiData.first()
        val homeState = ts?.value() as AiHomeState? ?: return emptyList()
        val categories = homeState.useCasesCategories ?: return emptyList()

        // Categories with null useCases add nothing, and items in several categories appear more
        // than once.
        val allItems = buildList {
            // The title must contain the query: "photo" matches "Photo" and "Photos".
            categories.filter {
                it.title?.contains(query, ignoreCase = true) == true
            }.forEach { category ->
                addAll(category.useCases ?: emptyList())
            }
        }

        return allItems
    }
}

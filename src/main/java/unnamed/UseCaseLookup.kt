package unnamed

import kotlinx.coroutines.flow.first

/**
 * Looks up use cases in the home state stream (the use-case half of the ItemLookup.2 piece; the
 * built ItemLookup is an unrelated list getter).
 */
class UseCaseLookup(
    private val apiService: HomeRepositoryImpl,
    private val sessionStore: CompanyInfo,
) {
    /**
     * Returns the use cases of the category with the given id, or an empty list.
     */
    suspend fun loadItems(id: String): List<UseCase> {
        // first() reads only the current emission, so later updates are not seen.
        val homeState = apiService.homeFlow(sessionStore.language).first()
        return homeState.useCasesCategories.find { it.id == id }?.useCases ?: emptyList()
    }

    /** Returns the use cases of all categories whose title matches the query, ignoring case. */
    suspend fun searchItems(query: String): List<UseCase> {
        val homeState = apiService.homeFlow(sessionStore.language).first()
        val categories = homeState.useCasesCategories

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

/*
 * Saves a non-blank query as the newest recent search and writes back at most three entries.
 */
package unnamed

class SaveRecentSearch(
    val store: RecentSearchesStore
) {

    suspend fun save(s: String) {
        if (s.isBlank()) {
            return
        }
        val recentSearches = store.getRecentSearches()
        val destination = ArrayList<String>()
        // Drops any entry exactly equal to the query. For example, stored [a, b, c] and saving b
        // gives [a, c, b] rather than a duplicate.
        for (next in recentSearches) {
            if (next != s) {
                destination.add(next)
            }
        }
        // Keep at most three entries
        val list = (destination + listOf(s)).takeLast(3)
        StoreEditing.edit(RecentSearchesPreferences.dataStore(store.context), WriteRecentSearches(list, null))
    }
}

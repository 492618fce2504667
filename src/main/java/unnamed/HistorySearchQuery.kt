/*
 * Wraps one search query string as a value compared by its text.
 */
package unnamed

data class HistorySearchQuery(val query: String)

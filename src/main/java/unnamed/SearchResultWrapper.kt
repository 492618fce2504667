/*
 * Holds one page of search results with optional pagination and suggestions.
 */
package unnamed

data class SearchResultWrapper(val pagination: Pagination?, val data: List<SearchResult>, val suggestions: List<String>?) {

    // data comes first in hashCode and toString
    override fun hashCode(): Int {
        // For field hashes d, p and s this gives (d*31 + p)*31 + s, with null fields counting as
        // 0.
        var result = data.hashCode() * 31
        result = (result + (pagination?.hashCode() ?: 0)) * 31
        return result + (suggestions?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "SearchResultWrapper(data=" + data + ", pagination=" + pagination + ", suggestions=" + suggestions + ")"

    companion object {
        val Empty = SearchResultWrapper(null, emptyList(), null)
    }
}

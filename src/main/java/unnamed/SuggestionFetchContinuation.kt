/*
 * Fetches autocomplete suggestions for a query, language, page and limit from the remote api and
 * converts the wrapper into domain suggestions.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.searcher.AutocompleteWrapperScheme

public suspend fun SearchSuggestionsRemoteDataSourceImpl.loadSuggestions(
    query: String,
    lang: String,
    page: Int,
    limit: Int,
): List<Suggestion> {
    val wrapper: AutocompleteWrapperScheme = api.autocomplete(query, lang, page, limit)
    return wrapper.asDomainModel()
}

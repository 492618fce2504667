/*
 * Searches templates by text, sends type as order, then maps to the domain.
 */
package unnamed

suspend fun TemplatesApiDataSource.searchTemplates(
        query: String,
        type: String
    ): TemplatesResults = api.searchTemplates(
        searchText = query,
        order = type
    ).toDomain()

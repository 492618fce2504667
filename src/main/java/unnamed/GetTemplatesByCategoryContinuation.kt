/*
 * Fetches one page of templates for a category and type from the API and maps the response to the
 * domain model.
 */
package unnamed

private class GetTemplatesByCategoryContinuation(
    private val dataSource: TemplatesApiDataSource,
    private val category: String,
    private val type: String,
    private val page: Int?,
) {
    suspend fun invokeSuspend() = dataSource.api.getTemplatesByCategory(
        category = category,
        type = type,
        page = page
    ).toDomain()
}

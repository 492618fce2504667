package unnamed

/**
 * type and page may be null and are passed to the API unchanged.
 */
suspend fun getTemplatesByCategory(api: EditVideoApi, category: String, type: String?, page: Int?): TemplateSearchResponse = api.listTemplatesByCategory(
    category,
    type,
    page
).toDomain()

/*
 * Fetches the featured templates and maps the image or video list to domain templates.
 */
package unnamed

internal suspend fun TemplatesApiDataSource.getFeaturedTemplates(type: String): List<Template> {
    val response = api.getFeaturedTemplates()
    // Any other type falls back to the image list, and a null list yields an empty result.
    val schemeList =
        when (type) {
            "image" -> response.image
            "video" -> response.video
            else -> response.image
        } ?: return emptyList()
    return schemeList.mapNotNull { it.toDomain() }
}

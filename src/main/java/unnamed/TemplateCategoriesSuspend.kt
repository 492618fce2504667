package unnamed

/**
 * Fetches the template categories of the given type from the API.
 */
internal class TemplateCategoriesSuspend(
    private val repository: TemplatesApiDataSource,
    private val type: String,
    private val withTemplates: Boolean,
) {
    /**
     * The API takes withTemplates as 1 or 0 instead of a boolean.
     */
    suspend fun run() = repository.api
        .getLatestTemplates(
            type = type,
            templates = if (withTemplates) 1 else 0
        )
        .toDomain()
}

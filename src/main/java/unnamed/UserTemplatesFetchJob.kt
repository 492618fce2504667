/*
 * Lists the user templates for a tool, up to limit, and maps them to domain form.
 */
package unnamed

internal suspend fun TemplatesApiDataSource.getUserTemplatesData(
    tool: String,
    limit: Int?
) = api.listUserTemplates(tool, limit).toDomain()

package unnamed

/** The template calls of EditVideoApi, as domain results. */
interface TemplateRepository {
    suspend fun getCategories(type: String): ResultWrapper<List<TemplateCategory>>
    suspend fun getTemplatesByCategory(category: String, type: String, page: Int?): ResultWrapper<TemplatePage>
    suspend fun getUserTemplates(tool: String, limit: Int?): ResultWrapper<TemplatePage>
    suspend fun searchTemplates(query: String, type: String): ResultWrapper<TemplatePage>
    suspend fun getFeaturedTemplates(): ResultWrapper<List<Template>>
    suspend fun createProject(templateId: String): ResultWrapper<TemplateProject>
}

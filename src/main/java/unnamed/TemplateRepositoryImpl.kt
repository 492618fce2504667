package unnamed

class TemplateRepositoryImpl(private val api: EditVideoApi) : TemplateRepository {

    /**
     * A missing data field gives an empty list instead of a failure.
     */
    override suspend fun getCategories(category: String?): ResultWrapper<List<TemplateCategory>, RetrofitError> =
        tryCall { api.getTemplateCategories(category, null).data?.map { it.toDomain() } ?: emptyList() }

    override suspend fun getTemplatesByCategory(category: String, query: String?): ResultWrapper<TemplatePage, RetrofitError> =
        tryCall {
            // hasMore is true whenever the response has a next cursor; the cursor itself is not
            // kept.
            api.getTemplatesByCategory(category, query, null).let { res -> TemplatePage(res.data?.map { it.toDomain() } ?: emptyList(), res.nextCursor != null) }
        }

    override suspend fun getUserTemplates(query: String): ResultWrapper<TemplatePage, RetrofitError> {
        return tryCall {
            val response = api.getUserTemplates(query = query, category = null)
            TemplatePage(
                data = response.data?.map { it.toDomain() } ?: emptyList(),
                hasMore = response.nextCursor != null)
        }
    }

    override suspend fun searchTemplates(query: String, category: String?): ResultWrapper<TemplatePage, RetrofitError> {
        // Queries shorter than two characters, such as "a", return an empty page without a
        // request.
        if (query.length < 2) {
            return ResultWrapper.Success(TemplatePage(emptyList(), hasMore = false))
        }

        return tryCall {
            val response = api.searchTemplates(query = query, category = category)
            TemplatePage(
                data = response.data?.map { it.toDomain() } ?: emptyList(),
                hasMore = response.nextCursor != null
            )
        }
    }

    override suspend fun getFeaturedTemplates(category: String?): ResultWrapper<List<EditTemplate>, RetrofitError> {
        return tryCall {
            val response = api.getFeaturedTemplates(category = category)
            response.data?.map { it.toDomain() } ?: emptyList()
        }
    }
}

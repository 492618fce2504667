package unnamed

import com.daltarel.freepik.features.categories.framework.remote.model.CategoryDetailScheme
import com.daltarel.freepik.features.categories.framework.remote.model.CategoryTopicScheme

/** The stock catalogue's categories: the topics with their categories, and one category's detail. */
interface ModelRepository {
    /**
     * One category (by its slug) with its topics and subcategories.
     */
    suspend fun fetchModels(category: String): Result2<CategoryDetailScheme>

    /**
     * The category topics (each with its type, e.g. "photo", and its categories).
     */
    suspend fun fetchModelDetails(): Result2<List<CategoryTopicScheme>>
}

/** [ModelRepository] over the stock service; a response without data is a missing resource. */
class PublicApiModelRepository(
    private val api: PublicApi,
    private val localeProvider: AnalyticsTracking,
) : ModelRepository {

    override suspend fun fetchModels(category: String): Result2<CategoryDetailScheme> =
        orNotFound(safeApiCall { api.getCategoryDetail(category, localeProvider.getLanguage()).data })

    override suspend fun fetchModelDetails(): Result2<List<CategoryTopicScheme>> =
        orNotFound(safeApiCall { api.getCategoryTopics(localeProvider.getLanguage()).data })

    private fun <T> orNotFound(result: Result2<T?>): Result2<T> = when (result) {
        is Result2.Success -> result.value?.let { Result2.Success(it) } ?: Result2.Failure(ApiError.NotFound)
        is Result2.Failure -> result
    }
}

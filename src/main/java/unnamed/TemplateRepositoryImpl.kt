package unnamed

import com.daltarel.freepik.features.templates.framework.remote.model.TemplateCategoryScheme
import com.daltarel.freepik.features.templates.framework.remote.model.TemplateListResponseScheme
import com.daltarel.freepik.features.templates.framework.remote.model.TemplateScheme
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

class TemplateRepositoryImpl(private val api: EditVideoApi) : TemplateRepository {

    /** Categories come from template/latest with their templates; a missing list gives an empty one. */
    override suspend fun getCategories(type: String): ResultWrapper<List<TemplateCategory>> =
        tryCall { api.getLatestTemplates(type, 1).data?.mapNotNull { it?.toDomain() } ?: emptyList() }

    override suspend fun getTemplatesByCategory(category: String, type: String, page: Int?): ResultWrapper<TemplatePage> =
        tryCall { api.listTemplatesByCategory(category, type, page).toPage() }

    override suspend fun getUserTemplates(tool: String, limit: Int?): ResultWrapper<TemplatePage> =
        tryCall { api.listUserTemplates(tool, limit).toPage() }

    /** Queries shorter than two characters return an empty page without a request. */
    override suspend fun searchTemplates(query: String, type: String): ResultWrapper<TemplatePage> {
        if (query.length < 2) return ResultWrapper.Success(TemplatePage(emptyList(), hasNextPage = false))
        return tryCall { api.searchTemplates(query, type).toPage() }
    }

    /** Image templates first, then video ones. */
    override suspend fun getFeaturedTemplates(): ResultWrapper<List<Template>> =
        tryCall {
            val response = api.getFeaturedTemplates()
            ((response.image ?: emptyList()) + (response.video ?: emptyList())).mapNotNull { it?.toDomain() }
        }

    /** A 402 reply (no credits left) is InsufficientCreditsError; any other failure is GenericError. */
    override suspend fun createProject(templateId: String): ResultWrapper<TemplateProject> = try {
        ResultWrapper.Success(api.createTemplateProject(templateId))
    } catch (e: HttpException) {
        ResultWrapper.Failure(if (e.code() == 402) ApiError.InsufficientCreditsError else ApiError.GenericError(e.message()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResultWrapper.Failure(ApiError.GenericError(e.message.orEmpty()))
    }
}

/** hasNextPage is true whenever the response has a next link. */
private fun TemplateListResponseScheme.toPage() =
    TemplatePage(data?.mapNotNull { it?.toDomain() } ?: emptyList(), links?.next != null)

private fun TemplateCategoryScheme.toDomain() =
    TemplateCategory(id ?: 0, name ?: "", slug ?: "", type ?: "", templates?.mapNotNull { it?.toDomain() })

/** Settings are not mapped here (null). */
private fun TemplateScheme.toDomain() = Template(
    identifier = identifier ?: "",
    title = title ?: "",
    description = description ?: "",
    previewUrl = previewUrl ?: "",
    videoPreviewUrl = videoPreviewUrl,
    tool = tool ?: "",
    published = published ?: false,
    settings = null,
)

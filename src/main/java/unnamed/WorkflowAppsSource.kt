package unnamed

import java.util.Locale

/**
 * The workflow apps listings of the service: the user's own apps (paged by cursor), the public
 * apps and the apps of one category (paged by number), for the signed-in user in the device
 * language.
 */
class WorkflowAppsSource(
    private val api: FreepikApi,
    private val userInfo: UserInfoDao,
) {
    private val lang: String get() = Locale.getDefault().language

    private suspend fun userId(): Int = userInfo.getUserId()?.toInt() ?: 0

    /** The user's apps after [cursor]; a null cursor asks for the first page. */
    suspend fun getFlows(cursor: String?): Result<PagedWrapper<List<FlowItem>>> = catching {
        api.getUserWorkflowApps(PAGE_SIZE, lang, userId(), cursor).toFlows()
    }

    /** Page [page] of the listing [endpoint]: "public", or a category. */
    suspend fun getFlows(endpoint: String, page: Int): Result<PagedWrapper<List<FlowItem>>> = catching {
        if (endpoint == "public") {
            api.getPublicWorkflowApps(PAGE_SIZE, lang, userId()).toFlows()
        } else {
            api.getWorkflowAppsByCategory(endpoint, lang, userId(), page, PAGE_SIZE).toFlows()
        }
    }

    private fun com.daltarel.freepik.data.remote.users.common.PaginatedWrapperScheme<List<com.daltarel.freepik.features.apps.framework.remote.model.AppDetailScheme>>.toFlows(): PagedWrapper<List<FlowItem>> {
        val page = asDomainModel()
        return PagedWrapper(page.data.orEmpty().map { it.toAppDetail() }, page.pagination)
    }

    // Like runCatching, but a cancelled coroutine stays cancelled instead of becoming a failure.
    private inline fun <T> catching(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    companion object {
        const val PAGE_SIZE = 20
    }
}

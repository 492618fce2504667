/*
 * Fetches one page of the user's apps from the remote run-app service, sending the page size, the
 * cursor, modelsCache.current.cacheKeyOf() as locale and the first value of the user store's count
 * flow. Missing data becomes an empty list, and missing pagination becomes Pagination.EMPTY.
 */
package unnamed

import kotlinx.coroutines.flow.first

class GetMyAppsPageCoroutine(
    private val dataSource: AppsRemoteDataSourceImpl,
    private val perPage: Int,
    private val cursor: String?
) {

    suspend operator fun invoke(): PagedWrapper<AppDetail> {
        val response = dataSource.runAppService.listUserApps(
            perPage = perPage,
            locale = dataSource.modelsCache.current.cacheKeyOf(),
            count = dataSource.userStore.currentCount().first(),
            cursor = cursor
        )
        val items = (response.data ?: emptyList()).map { it.toAppDetail() }
        val pagination = response.pagination?.asDomainModel() ?: Pagination.EMPTY
        return PagedWrapper(items = items, pagination = pagination)
    }
}

/*
 * Fetches one page of public apps: reads the locale and the current filter ID from the data
 * source, calls the API with the page size and maps the response into domain apps plus a
 * pagination cursor.
 */
package unnamed

import kotlinx.coroutines.flow.first

/**
 * Loads one page of public apps for [AppsRemoteDataSourceImpl.getPublicApps].
 */
class PublicAppsPageFetcher(
    private val dataSource: AppsRemoteDataSourceImpl,
    private val perPage: Int,
) {

    suspend fun fetch(): ValueHolder<List<NotebookApp>, Cursor2> {
        val api = dataSource.api
        val language = LocaleUtils.toLanguageCode(dataSource.localeProvider.locale)
        val filterId = dataSource.preferences.observeFilterId().first()
        val response = api.getPublicWorkflowApps(perPage, language, filterId)
        // A null list becomes an empty page, and missing pagination falls back to Cursor2.DEFAULT.
        val data = (response.data ?: emptyList()).map { it.intoDomain() }
        val pagination = response.pagination?.asDomainModel() ?: Cursor2.DEFAULT
        return ValueHolder(data, pagination)
    }
}

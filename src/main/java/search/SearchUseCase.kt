package search

import content.ContentItem
import java.io.IOException
import kotlinx.coroutines.CancellationException
import listing.FilterListItem
import retrofit2.HttpException
import searchfilters.ContentTypeFilter
import suggestions.LocaleProvider
import unnamed.ApiError
import unnamed.Result2
import unnamed.SearchFilters
import unnamed.SearchResourcesRemoteDataSourceImpl

/** Searches the stock resources for a term and filters, one page at a time, as list items. */
class SearchUseCase(
    private val dataSource: SearchResourcesRemoteDataSourceImpl,
    private val localeProvider: LocaleProvider,
) {
    suspend fun search(
        query: String,
        page: Int,
        contentType: ContentTypeFilter,
        filters: SearchFilters,
    ): Result2<List<FilterListItem>> {
        val response = try {
            dataSource.search(localeProvider.locale().value, query, page, contentType.iconType, filters, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            return Result2.Failure(ApiError.HttpError(e.code(), e.message()))
        } catch (e: IOException) {
            return Result2.Failure(ApiError.NetworkError)
        }
        val items = response.data.orEmpty().map { ContentItem(it.asDomainModel()) }
        return Result2.Success(items)
    }
}

/*
 * Implements SearchRepository over ReferenceUploader. Each of the three calls passes the
 * configured fourthText, or an empty string when it is null, as the token. A successful
 * SearchResponseScheme is then mapped to the domain wrapper with asDomainModel, and a failure is
 * handed back. loadCount fetches one page, upload sends a file with filters, and submit sends a
 * reference string with its icon type and filters.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.searcher.SearchResponseScheme

import java.io.File

class SearchRepositoryImpl(
    private val api: ReferenceUploader,
    private val session: ConfigProvider
) : SearchRepository {

    override suspend fun loadCount(pageSize: Int, page: Int): Result2<SearchResultWrapper> {
        val result = api.fetchResult(page, session.config.fourthText.orEmpty())
        // The cast expects a SearchResponseScheme on success; any other value type throws
        // ClassCastException.
        return when (result) {
            is Result2.Success -> Result2.Success((result.value as SearchResponseScheme).asDomainModel())
            is Result2.Failure -> result
        }
    }

    override suspend fun upload(file: File, pageSize: Int, filters: SearchFilters): Result2<SearchResultWrapper> {
        val result = api.uploadFile(file, pageSize, session.config.fourthText.orEmpty(), filters)
        // Unlike the other two calls, upload wraps the failure value in a new Failure instead of
        // returning the same object.
        return when (result) {
            is Result2.Success -> Result2.Success((result.value as SearchResponseScheme).asDomainModel())
            is Result2.Failure -> Result2.Failure(result.value)
        }
    }

    override suspend fun submit(
        pageSize: Int,
        reference: String,
        iconType: IconType,
        filters: SearchFilters
    ): Result2<SearchResultWrapper> {
        val result = api.uploadReference(
            reference,
            type = iconType,
            count = pageSize,
            token = session.config.fourthText.orEmpty(),
            filters = filters
        )
        return when (result) {
            is Result2.Success -> Result2.Success((result.value as SearchResponseScheme).asDomainModel())
            is Result2.Failure -> result
        }
    }

}

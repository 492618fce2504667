/*
 * Runs image searches against the public API by reference image, by uploaded file or by result
 * page, and wraps each outcome in Result2. Reference and page calls go through safeApiCall. The
 * file upload catches its own errors and, where it can, turns an HTTP error body into a readable
 * message.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.searcher.SearchErrorScheme
import com.daltarel.freepik.data.remote.freepik.searcher.SearchResponseScheme
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File

class ImageSearchRemoteDataSource(
    val api: PublicApi,
) : SearchRemoteSource {

    /**
     * Filters become query parameters; with no filters an empty map is sent.
     */
    override suspend fun uploadReference(originalQuery: String, page: Int, imageQuery: String, searchType: IconType, filters: SearchFilters?) =
        safeApiCall { api.searchByReference(imageQuery, originalQuery, page, searchType.toQueryType(), filters?.let { buildQueryParams(it, null) } ?: emptyMap()) }

    override suspend fun uploadFile(file: File, page: Int, query: String, filters: SearchFilters?): Result2<SearchResponseScheme> {
        return try {
            val requestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            // The file goes out as the multipart field "image", under its own file name.
            val imagePart   = MultipartBody.Part.createFormData("image", file.name, requestBody)

            val response = api.searchByImage(
                imagePart,
                query,
                page,
                IconType.ByImage.toQueryType(),
                filters?.let { buildQueryParams(it, null) } ?: emptyMap(),
            )
            Result2.Success(response)
        } catch (e: HttpException) {
            val errorBody = e.response()!!.errorBody()?.string()
            // Takes the first image error from the parsed body; if the body is missing or parsing
            // fails in any way, the inner catch falls back to the generic app error.
            try {
                val adapter = Moshi.Builder().build().adapter(SearchErrorScheme::class.java)
                val errorBodyObject = adapter.fromJson(errorBody ?: "")
                val errorMessage = errorBodyObject?.errors!!.image[0]
                Result2.Failure(ApiError.MessageError(errorMessage))
            } catch (e: Exception) {
                Result2.Failure(e.toAppError())
            }

        } catch (e: Exception) {
            // Any other exception maps straight to an app error.
            Result2.Failure(e.toAppError())
        }
    }

    override suspend fun fetchResult(page: Int, query: String) =
        safeApiCall { api.searchByImagePage(query, page) }
}

package collections

import retrofit2.HttpException
import unnamed.FreepikApi
import unnamed.ResultWrapper
import unnamed.safeApiCall
import unnamed.Result2
import java.util.Locale

/**
 * [DeleteRepository] over the main service's projects endpoint: a project is a folder of the
 * projects tree, removed by its reference (DELETE projects/folders/{reference}). A non-2xx
 * status is a failure with the error its code maps to.
 */
class DeleteRepositoryImpl(private val api: FreepikApi) : DeleteRepository {

    override suspend fun deleteProject(reference: String): ResultWrapper<Unit> =
        when (val result = safeApiCall {
            val response = api.deleteFolder(reference, Locale.getDefault().language, null)
            if (!response.isSuccessful) throw HttpException(response)
        }) {
            is Result2.Success -> ResultWrapper.Success(Unit)
            is Result2.Failure -> ResultWrapper.Failure(result.error)
        }
}

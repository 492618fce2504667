package unnamed

import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetFromTemporalRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.VerifyTemporalUploadRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.VerifyTemporalUploadResponseScheme
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * [UploadService] over the main service's temporal-upload endpoints; the file itself is PUT to
 * the upload URL the service hands out.
 */
class UploadServiceImpl(
    private val api: FreepikApi,
    private val client: OkHttpClient,
) : UploadService {

    override suspend fun requestUploadUrl(mimeType: String): ApiResult<TemporalUploadUrlResponseScheme> =
        call { api.getTemporalUploadUrl(TemporalUploadUrlRequestScheme(mimeType)) }

    override suspend fun uploadFile(uploadUrl: String, file: File, mimeType: String): ApiResult<Unit> = call {
        val request = Request.Builder()
            .url(uploadUrl)
            .put(file.asRequestBody(mimeType.toMediaTypeOrNull()))
            .build()
        withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw retrofit2.HttpException(retrofit2.Response.error<Unit>(response.code, response.body ?: okhttp3.ResponseBody.Companion.create(null, "")))
            }
        }
    }

    override suspend fun verifyUpload(path: String, crc32c: String, final: Boolean): ApiResult<VerifyTemporalUploadResponseScheme> =
        call { api.verifyTemporalUpload(VerifyTemporalUploadRequestScheme(path, crc32c, final)) }

    override suspend fun createAsset(path: String, fileName: String): ApiResult<AgentAssetScheme> = call {
        api.createAgentAssetFromTemporal(AgentAssetFromTemporalRequestScheme(path, fileName)).data
            ?: throw IllegalStateException("no asset in response")
    }

    private suspend fun <T> call(block: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(block())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(ErrorMapper.mapThrowable(e))
        }
}

/*
 * Fetches the model list through a short in-memory cache and sends music generation requests to
 * the api, wrapping every outcome in a DataResult. A request goes from MusicGenerationParams
 * through toRequestScheme to api.generateMusic, and a successful response becomes a
 * CreationInfoItem through toCreationInfo. HTTP errors are mapped by status code in
 * handleHttpError. Other exceptions become failures through ErrorMapper, and cancellation is
 * rethrown.
 */
package unnamed

import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateRequestScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateResponseScheme

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class MusicGenerationRepository(
    val api: EditVideoApi,
    val dispatcher: CompanyInfo // the app's language for the model list
) : SuspendDataSource {

    /**
     * Hold the last successful model list and the wall-clock milliseconds when it was stored. Both
     * are written only together, after a success.
     */
    var cachedCreations: List<ModelItem>? = null
    var cachedAt: Long = 0

    companion object {
        @JvmStatic
        fun toRequestScheme(params: MusicGenerationParams): MusicGenerateRequestScheme = MusicGenerateRequestScheme(
            params.prompt,
            params.mode,
            params.duration,
            params.instrumental,
            params.outputFormat,
            params.imageUrls
        )

        @JvmStatic
        fun toCreationInfo(scheme: MusicGenerateResponseScheme, id: String): CreationInfoItem = CreationInfoItem(
            contextKey = id,
            status = scheme.creation?.status ?: "queued",
            jobUuid = scheme.jobUuid,
            aspectRatio = scheme.creation?.family
        )
    }

    override suspend fun fetch(): DataResult<List<ModelItem>> {
        val cached = cachedCreations
        if (cached != null) {
            // The cached list is reused for five minutes
            val list: List<ModelItem>? = if (System.currentTimeMillis() - cachedAt > 5 * 60 * 1000) {
                null
            } else {
                cached
            }
            if (list != null) return DataResult.Success(list)
        }

        val result = try {
            DataResult.Success(GetModelsMapper(this)())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Failure(ErrorMapper.mapThrowable(e))
        }
        // A failure leaves the previous cache untouched, so an expired list stays stored but is
        // not returned again until a success replaces it.
        if (result is DataResult.Success) {
            cachedCreations = result.value
            cachedAt = System.currentTimeMillis()
        }
        return result
    }

    override suspend fun fetchWith(params: MusicGenerationParams): DataResult<CreationInfoItem> {
        return try {
            val scheme = toRequestScheme(params)
            val folderReference = params.folderReference
            val response = api.generateMusic(scheme, folderReference)
            val id = response.creation?.id
            // A response counts as a success only when success is true and the creation id is
            // present. Otherwise its message, or an empty string, becomes a MessageError.
            if (response.success == true && id != null) {
                DataResult.Success(toCreationInfo(response, id))
            } else {
                DataResult.Failure(ApiError.MessageError(response.message ?: ""))
            }
        } catch (e: HttpException) {
            handleHttpError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    private fun handleHttpError(e: HttpException): DataResult<CreationInfoItem> {
        val body = e.response()?.errorBody()?.string() ?: ""
        val code = e.code()
        // A blank or unparseable body yields no map. The message then falls back from "message" to
        // "error" to an empty string.
        val nonBlankBody = body.takeUnless { it.isBlank() }
        val jsonParsed: Map<*, *>? = nonBlankBody?.let {
            try {
                val adapter = SerializerHolder.serializer.value.adapter(Map::class.java)
                adapter.fromJson(it) as Map<*, *>?
            } catch (_: Exception) {
                null
            }
        }
        val rawMessage = jsonParsed?.get("message") ?: jsonParsed?.get("error")
        val message = rawMessage?.toString() ?: ""

        val error = when (code) {
            402 -> ApiError.InsufficientCreditsError
            428 -> ApiError.PreconditionRequired(message)
            429, 430 -> ApiError.TooManyRequests(message)
            451 -> ApiError.UnavailableForLegalReasons
            // These codes carry their details in the raw error body
            455, 456, 457 -> ErrorMapper.parseBanPayload(body)
            458 -> ApiError.RequestRejected(message)
            else -> ApiError.ProviderError(code, message)
        }
        return DataResult.Failure(error)
    }
}

/*
 * Sends one video-edit request and wraps the outcome in Result2. It first turns the optional
 * arguments into a request body, adding only the keys that have values. Then it calls the API with
 * that body and the request id. A successful response is turned into its domain form, and failures
 * become Result2.Failure through ErrorMapper.
 */
package unnamed

import com.daltarel.freepik.features.ctv.framework.remote.scheme.toDomain
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class EditVideoRemoteSource(
    val api: EditVideoApi,
) : ResultFetcher {

    override suspend fun search(
        model: String,
        prompt: String?,
        videoUrl: String,
        family: String,
        resolution: String?,
        startTime: Long?,
        endTime: Long?,
        references: List<String>?,
        requestId: String,
    ): Result2<EditVideoResult> {
        // The keys model, videoUrl and family are always sent; a null prompt or resolution leaves
        // its key out.
        val body = buildMap<String, Any> {
            put("model", model)
            put("videoUrl", videoUrl)
            put("family", family)
            prompt?.let { put("prompt", it) }
            resolution?.let { put("resolution", it) }
            // The trim is sent only when both bounds are set, and it is converted from
            // milliseconds to seconds, so startTime 1500 becomes 1.5.
            if (startTime != null && endTime != null) {
                put("trimVideo", mapOf(
                    "startTime" to startTime.toDouble() / 1000.0,
                    "endTime" to endTime.toDouble() / 1000.0,
                ))
            }
            // A null or empty reference list adds no key. Each URL becomes an object with type
            // "image" and that url.
            references?.takeIf { it.isNotEmpty() }?.let { urls ->
                put("references", urls.map { mapOf("type" to "image", "url" to it) })
            }
        }

        return try {
            val scheme = api.editVideoAddition(body, requestId)
            Result2.Success(scheme.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    }
}

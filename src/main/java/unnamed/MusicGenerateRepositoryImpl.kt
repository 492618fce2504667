/*
 * Loads music models through a five-minute in-memory cache and submits music generation jobs,
 * returning each outcome as an Either whose Left side is an AnalysisResult. getModels wraps the
 * API call in safeApiCall and stores the list only on success. generate builds a request scheme
 * from the params and accepts a response only when it reports success with a creation id. It
 * translates HTTP status codes into specific AnalysisResult cases.
 */
package unnamed

import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateRequestScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateResponseScheme
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class MusicGenerateRepositoryImpl(
    private val api: RemoteApi,
    private val mapper: CompanyInfo,
) : MusicGenerateRepository {

    /**
     * Written together with cacheTimestamp only after a Right result, so a failed fetch never
     * replaces a list already cached.
     */
    private var cachedModels: List<MusicModel>? = null
    private var cacheTimestamp: Long = 0

    override suspend fun getModels(): Either<AnalysisResult, List<MusicModel>> {
        val now = System.currentTimeMillis()
        // A hit needs elapsed time of at most CACHE_TTL_MS: cached at t = 0, a call at 300000 ms
        // still gets the cache, while one at 300001 ms refetches.
        cachedModels
            ?.takeIf { now - cacheTimestamp <= CACHE_TTL_MS }
            ?.let { return Either.Right(it) }
        return safeApiCall { api.getMusicModels() }.also { result ->
            if (result is Either.Right) {
                cachedModels = result.value
                cacheTimestamp = System.currentTimeMillis()
            }
        }
    }

    override suspend fun generate(params: MusicGenerateParams): Either<AnalysisResult, MusicJob> {
        return try {
            val response = api.generateMusic(params.toRequestScheme(), params.projectId)
            val groupId = response.creation?.id
            // A null success counts as failure too, reported with the server message or an empty
            // string.
            if (response.success == true && groupId != null) {
                Either.Right(response.mapToJob(groupId))
            } else {
                Either.Left(AnalysisResult.GroupCreationError(
                    message = response.message.orEmpty()
                ))
            }
        } catch (e: HttpException) {
            // The error body is read once into rawBody and parsed as a generic JSON map; a blank
            // or malformed body gives null, and then message is empty. Otherwise the "message" key
            // wins over "error".
            val rawBody = e.response()?.errorBody()?.string().orEmpty()
            val status   = e.code()
            val bodyMap  = if (rawBody.isNotBlank()) {
                try {
                    ErrorBodyMoshi.value.adapter(Map::class.java)
                        .fromJson(rawBody) as Map<*, *>?
                } catch (e: Exception) {
                    null
                }
            } else null
            val message  = bodyMap?.let { (it["message"] ?: it["error"])?.toString() }.orEmpty()

            Either.Left(
                when (status) {
                    402        -> AnalysisResult.InsufficientCredits
                    428        -> AnalysisResult.ForbiddenError(message)
                    429, 430   -> AnalysisResult.RateLimited(message)
                    451        -> AnalysisResult.LegallyBlocked
                    // These codes pass the raw body to parseErrorBody instead of using the
                    // extracted message.
                    455, 456, 457 -> rawBody.parseErrorBody()
                    458        -> AnalysisResult.ServiceUnavailable(message)
                    else       -> AnalysisResult.UnknownError(statusCode = status, message = message)
                }
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that coroutine cancellation is not turned into
            // a Left result.
            throw e
        } catch (e: Exception) {
            Either.Left(e.toAnalysisResult())
        }
    }


    companion object {

        private const val CACHE_TTL_MS = 5 * 60 * 1000L

        private fun MusicGenerateParams.toRequestScheme(): MusicGenerateRequestScheme =
            MusicGenerateRequestScheme(
                prompt     = prompt,
                genre      = genre,
                mood       = mood,
                tempo      = tempo,
                duration   = duration,
                instrumental = instrumental,
            )

        /**
         * The status falls back to "queued" when the response has no creation status.
         */
        private fun MusicGenerateResponseScheme.mapToJob(groupId: String): MusicJob =
            MusicJob(
                groupId   = groupId,
                status    = creation?.status ?: "queued",
                jobUuid   = jobUuid,
                modelName = creation?.family,
            )
    }
}

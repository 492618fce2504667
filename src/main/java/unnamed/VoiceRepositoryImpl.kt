/*
 * Serves the voice generator's remote calls through FreepikApi. fetchState returns the voice model
 * list for companyInfo.language and reuses the last successful result for five minutes before
 * asking the API again. sendChunk converts a generation request into the wire scheme, posts it,
 * and turns the reply into a VoiceGeneration or a Failure. HTTP errors are mapped by mapHttpError
 * from the status code and the JSON error body.
 */
package unnamed

import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceGenerateRequestScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceLanguageObjectScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceObjectScheme
import com.squareup.moshi.Moshi
import retrofit2.HttpException

class VoiceRepositoryImpl(
    private val api: FreepikApi,
    private val companyInfo: CompanyInfo,
) : VoiceoverRepository {

    /**
     * Only a successful fetchState sets these fields, and a failed fetch leaves them as they were.
     */
    private var cachedModels: List<VoiceModel>? = null
    private var cacheTimestamp: Long = 0

    override suspend fun fetchState(): ResultWrapper<List<VoiceModel>> {
        cachedModels?.let { cached ->
            val now = System.currentTimeMillis()
            // 5 * 60 * 1000 = 300000 ms, so models cached at t = 0 are still returned at t =
            // 300000, and t = 300001 triggers a refetch.
            if (now - cacheTimestamp <= 5 * 60 * 1000) {
                return ResultWrapper.Success(cached)
            }
        }

        return tryCall {
            GetVoiceModelsSuspendFunction()(api, companyInfo.language)
        }.also {
            if (it is ResultWrapper.Success) {
                cachedModels = it.value
                cacheTimestamp = System.currentTimeMillis()
            }
        }
    }

    override suspend fun sendChunk(request: VoiceGenerationRequest): ResultWrapper<VoiceGeneration> {
        return try {
            val body = request.toRequestScheme()
            // A null creationId is sent as an empty string.
            val response = api.generateVoiceover(body, request.creationId.orEmpty())

            val id = response.creation?.id
            // A reply counts as accepted only when success is exactly true and a creation id is
            // present. Otherwise it fails as CancelledError carrying the server message, or an
            // empty one.
            if (response.success != true || id == null) {
                return ResultWrapper.Failure(ApiError.CancelledError(message = response.message.orEmpty()))
            }

            // The status defaults to queued when the creation has none.
            ResultWrapper.Success(
                VoiceGeneration(
                    creationId = id,
                    status = response.creation?.status ?: "queued",
                    jobUuid = response.jobUuid,
                    family = response.creation?.family,
                ),
            )
        } catch (e: HttpException) {
            // HttpException is caught first so HTTP failures get body-aware mapping, and every
            // other exception goes to ErrorMapper.
            ResultWrapper.Failure(mapHttpError(e))
        } catch (e: Exception) {
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    private fun mapHttpError(e: HttpException): GenerationError {
        // An empty or unparseable body leaves json null, so only the status-code branches can
        // match.
        val raw = e.response()?.errorBody()?.string().orEmpty()
        val json = if (raw.isNotBlank()) {
            try {
                Moshi.Builder().build().adapter(Map::class.java).fromJson(raw) as? Map<*, *>
            } catch (ex: Exception) {
                null
            }
        } else null
        val code = e.code()

        // The message key wins over error, and with both missing the message is an empty string.
        val msg = (json?.get("message") ?: json?.get("error"))?.toString().orEmpty()
        val errCode = json?.get("code")?.toString()
        val errors = (json?.get("errors") as? Map<*, *>)
        val hasModelError = errors?.containsKey("model") == true

        // Codes from the body are checked before the status, so a 429 whose body has code
        // VOICE_UNAVAILABLE, or an errors object with a model key, maps to VoiceUnavailable.
        return when {
            errCode == "INVALID_DIALOGUE_FORMAT" ->
                ApiError.NetworkError2(msg)

            errCode == "VOICE_UNAVAILABLE" || hasModelError ->
                ApiError.VoiceUnavailable

            code == 429 || code == 430 -> {
                // The limit is read from the top level, then from data. Moshi's untyped Map
                // parsing yields Doubles, so 10.0 becomes 10. With no numeric limit the response
                // falls back to GenericError.
                val limit = (json?.get("limit") as? Number)?.toInt()
                    ?: (json?.get("data") as? Map<*, *>)?.get("limit")?.let { (it as? Number)?.toInt() }
                if (limit != null) ApiError.RateLimited(limit = limit, message = msg)
                else ApiError.GenericError(msg)
            }
            code == 402 -> ApiError.InsufficientCreditsError
            code == 428 -> ApiError.PreconditionRequired(msg)
            code == 451 -> ApiError.ContentBlocked(msg)
            code == 455 || code == 456 || code == 457 -> ErrorMapper.parseBanPayload(raw)
            code == 458 -> ApiError.ValidationFailed(msg)
            code == 422 -> ApiError.ServerFailure(code, msg)
            else -> ApiError.ServerFailure(code, msg)
        }
    }

    companion object {

        private fun VoiceGenerationRequest.toRequestScheme(): VoiceGenerateRequestScheme {
            val gender = this.voice.gender.value

            // A blank providerRaw falls back to provider.value.
            val providerRaw = this.voice.providerRaw?.takeIf { it.isNotBlank() } ?: this.voice.provider.value
            val providerId = this.voice.providerId
            // elevenLabsVoice prefers the voice's own value, then providerId, taking each only if
            // non-blank and otherwise sending null. providerId itself is likewise sent only when
            // non-blank.
            val elevenLabsVoice = this.voice.elevenLabsVoice?.takeIf { it.isNotBlank() } ?: providerId?.takeIf { it.isNotBlank() }
            val voiceId = this.voice.providerId?.takeIf { it.isNotBlank() }

            val languageScheme = this.voice.mainLanguages.map {
                // The voice's languages carry no numeric id, so 0 is sent with the code.
                VoiceLanguageObjectScheme(
                    id = 0,
                    identifier = it.code,
                    name = it.name,
                )
            }

            val voiceScheme = VoiceObjectScheme(
                id = this.voice.id,
                name = this.voice.name,
                gender = gender,
                provider = providerRaw,
                elevenLabsVoice = elevenLabsVoice,
                providerId = voiceId,
                mainLanguages = languageScheme,
                exampleMp3Url = this.voice.exampleMp3Url.orEmpty(),
                previewImageUrl = this.voice.previewImageUrl.orEmpty(),
            )

            // voices is set only for two-voice requests, as [voice.id, secondVoice.id], and
            // single-voice requests send null.
            val voices = this.secondVoice?.let { secondVoice ->
                listOf(this.voice.id, secondVoice.id)
            }

            return VoiceGenerateRequestScheme(
                prompt = this.prompt,
                format = this.format,
                style = this.options.style,
                voice = voiceScheme,
                voiceId = this.voice.id,
                speed = this.speed,
                pitch = this.pitch,
                volume = this.volume,
                emotion = this.emotion,
                stability = this.stability,
                seed = this.seed,
                voices = voices,
                callbackUrl = this.callbackUrl,
            )
        }
    }
}

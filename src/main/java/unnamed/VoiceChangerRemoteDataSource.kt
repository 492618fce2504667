/*
 * Remote source for the voice changer: it loads feature limits, starts a speech-to-speech
 * conversion and uploads an audio file for a voice. Each call turns its response into
 * Result.Success or Result.Failure. Each call catches HttpException before the general Exception,
 * so HTTP failures keep their status code and error body for httpErrorToApiError. Other exceptions
 * go through ErrorMapper.mapThrowable.
 */
package unnamed

import com.daltarel.freepik.features.voiceChanger.framework.remote.model.SpeechToSpeechRequestScheme

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.Result2 as Result
import retrofit2.HttpException

class VoiceChangerRemoteDataSource(
    val api: EditVideoApi,
    val config: CompanyInfo, // the app's language for the features call
) : UpdateDataSource {

    companion object {
        @JvmStatic
        fun getMimeType(ext: String): String = when (ext.lowercase()) {
            "wav", "x-wav" -> "audio/wav"
            "mp3"          -> "audio/mpeg"
            "mpeg"         -> "audio/mpeg"
            "m4a"          -> "audio/mp4"
            "ogg"          -> "audio/ogg"
            "webm"         -> "audio/webm"
            "mp4"          -> "audio/mp4"
            else           -> "application/octet-stream"
        }
    }

    override suspend fun loadAll(): Result<FeatureLimits> = try {
        val response = api.getVoiceChangerFeatures(config.language)
        val f = response.feature
        Result.Success(
            FeatureLimits(
                baseCost  = f?.baseCost  ?: 4,
                freeCount = f?.isUnlimited ?: false,
            )
        )
    } catch (e: HttpException) {
        Result.Failure(httpErrorToApiError(e.code(), e.response()?.errorBody()?.string() ?: ""))
    } catch (e: Exception) {
        Result.Failure(exceptionToApiError(e))
    }

    override suspend fun saveUpdate(params: VoiceChangeParams): Result<VoiceChangeGeneration> = try {
        val response = api.convertSpeechToSpeech(
            SpeechToSpeechRequestScheme(
                params.audioUrl,
                params.voiceId,
                params.isCloned,
                0.5,
                0.75,
                params.outputFormat,
            )
        )
        val creationId = response.creation?.id
        // Success needs both success == true and a non-empty creation id. Otherwise the server
        // message, or an empty string, becomes a MessageError.
        if (response.success == true && !creationId.isNullOrEmpty()) {
            Result.Success(
                VoiceChangeGeneration(
                    creationId = creationId,
                    status     = response.creation?.status ?: "queued",
                    family     = response.creation?.family,
                )
            )
        } else {
            Result.Failure(ApiError.MessageError(response.message ?: ""))
        }
    } catch (e: HttpException) {
        Result.Failure(httpErrorToApiError(e.code(), e.response()?.errorBody()?.string() ?: ""))
    } catch (e: Exception) {
        Result.Failure(exceptionToApiError(e))
    }

    override suspend fun downloadFile(file: File, voiceId: String, index: Int): Result<String> = try {
        // The multipart part is named audio and carries the file name and the media type guessed
        // from its extension.
        val mediaType  = getMimeType(file.extension).toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData("audio", file.name, requestBody)
        val response = api.uploadAudio(voiceId, index, part)
        if (response.success == true) {
            // A missing or empty audioUrl fails with an empty message even when success is true.
            response.audioUrl?.takeIf { it.isNotEmpty() }?.let { Result.Success(it) }
                ?: Result.Failure(ApiError.MessageError(""))
        } else {
            Result.Failure(ApiError.MessageError(response.message ?: ""))
        }
    } catch (e: HttpException) {
        Result.Failure(httpErrorToApiError(e.code(), e.response()?.errorBody()?.string() ?: ""))
    } catch (e: Exception) {
        Result.Failure(exceptionToApiError(e))
    }
}

/**
 * Only status 457 has its error body parsed, and every other code maps by number alone. An absent
 * body arrives here as an empty string.
 */
private fun httpErrorToApiError(code: Int, body: String): ApiError =
    if (code == 457) ErrorMapper.parseBanPayload(body) else ErrorMapper.fromHttpCode(code)

private fun exceptionToApiError(e: Exception): ApiError = ErrorMapper.mapThrowable(e)

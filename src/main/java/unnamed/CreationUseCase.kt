package unnamed

import com.daltarel.freepik.features.voiceChanger.framework.remote.model.SpeechToSpeechRequestScheme

/** Starts a voice change of an uploaded source audio (POST audio/feature/speech-to-speech/generate). */
class CreationUseCase(private val api: EditVideoApi) {

    /**
     * The job of the created voice-change creation. A response without success or without a
     * creation id fails with the service's message.
     */
    suspend fun changeVoice(
        voiceId: Int,
        audioUrl: String,
        outputFormat: String,
        isCloned: Boolean,
    ): Result2<MediaGenerationJob> {
        val result = safeApiCall {
            // Stability and similarity are sent with the service's defaults.
            api.convertSpeechToSpeech(
                SpeechToSpeechRequestScheme(audioUrl, voiceId, isCloned, 0.5, 0.75, outputFormat),
            )
        }
        return when (result) {
            is Result2.Success -> {
                val response = result.value
                val creationId = response.creation?.id
                if (response.success == true && !creationId.isNullOrEmpty()) {
                    Result2.Success(MediaGenerationJob(jobId = creationId, family = response.creation?.family))
                } else {
                    Result2.Failure(ApiError.MessageError(response.message.orEmpty()))
                }
            }
            is Result2.Failure -> result
        }
    }
}

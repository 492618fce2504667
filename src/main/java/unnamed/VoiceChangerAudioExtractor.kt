/*
 * Returns a Result2 with an audio URL, trying each source in turn. An existing creation is checked
 * first. If that gives nothing, the selected uri is mapped to a local path or an http string, its
 * audio is extracted off the caller's dispatcher, and the upload result is returned. Each step
 * that cannot go on returns a Failure.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Resolves the voice-changer source audio for a creation: uses the creation's audio URL when present,
 * otherwise extracts the audio track from the source video and uploads it.
 */
class VoiceChangerAudioExtractor(
    private val creationsApi: EditVideoApi,
    private val audioExtractor: ExtractAudioTrackUseCase,
    val audioUploader: AudioUploader,
    val uriResolver: UriFileResolver,
) {

    suspend operator fun invoke(
        selectedUri: Uri?,
        sourceCreationId: String?,
    ): Result2<String> {
        if (sourceCreationId != null) {
            // A failed lookup turns into null through the as? cast, so it falls through to
            // extraction like a creation without audio.
            val creationMediaAudioUrl =
                (safeApiCall { creationsApi.getCreationByIdentifier(sourceCreationId, false).toDomain() } as? Result2.Success)
                    ?.value?.media
            Timber.tag("Acme Debug").d("Acme debug - voice changer: creation media types=${creationMediaAudioUrl?.map { it.type }}")

            // The first media entry whose type is "audio", in any letter case, wins only if its
            // URL is not blank, and the return inside let leaves invoke right away.
            creationMediaAudioUrl
                ?.firstOrNull { it.type.equals("audio", ignoreCase = true) }
                ?.url
                ?.takeIf { it.isNotBlank() }
                ?.let { return Result2.Success(it) }
        }

        // A resolved file path wins; otherwise only uri strings starting with http in any case are
        // kept, so a uri the resolver cannot map and that is not http gives null.
        val selectedVideoPath = selectedUri?.let { uri ->
            uriResolver.resolve(uri)?.path
                ?: uri.toString().takeIf { it.startsWith("http", ignoreCase = true) }
        }

        if (selectedVideoPath == null) {
            Timber.tag("Acme Debug")
                .d("Acme debug - voice changer: no extractable video source ($selectedUri)")
            return Result2.Failure(ApiError.MessageError(""))
        }

        // Extraction runs on the IO dispatcher so the caller's dispatcher is not held while the
        // track is pulled from the video.
        val extractedAudio = withContext(Dispatchers.IO) {
            audioExtractor.extractAudioTrack(selectedVideoPath)
        }

        if (extractedAudio == null) {
            Timber.tag("Acme Debug")
                .d("Acme debug - voice changer: could not extract audio from $selectedVideoPath")
            return Result2.Failure(ApiError.MessageError(""))
        }

        Timber.tag("Acme Debug")
            .d("Acme debug - voice changer: uploading extracted audio ${extractedAudio.name}")

        // The uploader's result is returned as is, so its success value or failure reaches the
        // caller unchanged.
        return audioUploader.upload(extractedAudio)
    }
}

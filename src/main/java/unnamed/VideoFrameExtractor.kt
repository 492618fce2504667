/*
 * Grabs the first frame of a video and one near its end, saves them through the view model's
 * repository and writes the outcome into the view model's UI state. The retriever reads from the
 * URL for http and https URIs, and through the view model's context otherwise. If both frames are
 * saved, the state gets frame options to choose from; if only one image is saved, it becomes the
 * single entry in uris; otherwise the state carries an EmptyResult error. Every outcome, thrown
 * exceptions included, clears videoFrameLoading, and the retriever is released at the end.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri

import java.util.HashMap

import kotlinx.coroutines.flow.update

class VideoFrameExtractor(
    private val viewModel: FramePickerViewModel,
    private val videoUri: Uri,
    private val sourceIdentifier: String?
) {
    fun extractVideoFrames() {
        val retriever = MediaMetadataRetriever()
        try {
            // Determinar si es URL o local
            when {
                videoUri.scheme == "http" || videoUri.scheme == "https" -> {
                    // Para videos desde URL
                    retriever.setDataSource(videoUri.toString(), HashMap())
                }
                else -> {
                    // Para videos locales
                    retriever.setDataSource(viewModel.context, videoUri)
                }
            }

            // Obtener duración del video
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing or non-numeric duration becomes 0, so both frames are then requested at
            // time 0.
            val durationMs = durationStr?.toLongOrNull() ?: 0L

            // Extraer primer frame (al inicio del video)
            val firstFrame = retriever.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )

            // Extraer último frame (cerca del final del video)
            val lastFrameTimeMs = if (durationMs > 100) durationMs - 50 else durationMs
            // Times are in microseconds: a 3000 ms video asks for 2950 ms, which is 2,950,000 µs,
            // while a video of 100 ms or less uses its full duration. OPTION_CLOSEST picks the
            // nearest frame rather than the nearest sync frame used for the first one.
            val lastFrame = retriever.getFrameAtTime(
                lastFrameTimeMs * 1000, // Convertir a microsegundos
                MediaMetadataRetriever.OPTION_CLOSEST
            )

            // Guardar los frames si se obtuvieron ambos
            if (firstFrame != null && lastFrame != null) {
                val firstFrameUri = viewModel.videoRepository.saveBitmap("video_first_frame", firstFrame)
                val lastFrameUri = viewModel.videoRepository.saveBitmap("video_last_frame", lastFrame)

                // The bitmaps are recycled whether or not saving worked, so they must not be
                // touched after this.
                firstFrame.recycle()
                lastFrame.recycle()

                if (firstFrameUri != null && lastFrameUri != null) {
                    updateState { it.copy(
                        videoFrameLoading = false,
                        videoFrameOptions = FramePickerViewModel.VideoFrameOptions(
                            firstFrameUri = firstFrameUri,
                            lastFrameUri = lastFrameUri,
                            sourceIdentifier = sourceIdentifier
                        )
                    )}
                } else {
                    // Si no se pudieron guardar ambos frames, continuar con el comportamiento normal
                    val existingUri = firstFrameUri ?: lastFrameUri
                    // A single saved frame falls back to the plain single-image result.
                    if (existingUri != null) {
                        updateState { it.copy(
                            uris = listOf(existingUri),
                            videoFrameLoading = false
                        )}
                    } else {
                        updateState { it.copy(
                            error = ApiError.EmptyResult,
                            videoFrameLoading = false
                        )}
                    }
                }
            } else {
                // Si solo se pudo obtener un frame
                val frame = firstFrame ?: lastFrame
                if (frame != null) {
                    val uri = viewModel.videoRepository.saveBitmap("video_frame", frame)
                    frame.recycle()

                    if (uri != null) {
                        updateState { it.copy(
                            uris = listOf(uri),
                            videoFrameLoading = false
                        )}
                    } else {
                        updateState { it.copy(
                            error = ApiError.EmptyResult,
                            videoFrameLoading = false
                        )}
                    }
                } else {
                    updateState { it.copy(
                        error = ApiError.EmptyResult,
                        videoFrameLoading = false
                    )}
                }
            }
        } catch (e: Exception) {
            // Any exception from reading or saving ends the same way as finding no frames.
            updateState { it.copy(error = ApiError.EmptyResult, videoFrameLoading = false) }
        } finally {
            // A failure while releasing is swallowed, so it cannot replace the state already
            // written or escape the finally block.
            try {
                retriever.release()
            } catch (e: Throwable) {
                // Ignorar error al liberar
            }
        }
    }

    private fun updateState(transform: (FramePickerViewModel.UiState) -> FramePickerViewModel.UiState) {
        // MutableStateFlow.update reruns the transform until its compare-and-set succeeds, so
        // concurrent writers do not lose changes.
        viewModel.uiStateFlowMutable.update(transform)
    }
}

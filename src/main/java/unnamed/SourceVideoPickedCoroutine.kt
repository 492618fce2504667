/*
 * Handles the audio upload for a picked video as a private suspend extension on the voice-changer
 * view model. It writes into uiStateFlow only when its token still equals requestCounter. On
 * success it stores the URL and name, then applies the source duration; on failure it clears the
 * source and reports a ban or an error sheet.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

/** Uploads the picked source video and, if this is still the latest request, updates the UI state. */
private suspend fun VoiceChangerFragmentViewModel.onSourceVideoPicked(uri: Uri, creationIdentifier: String, token: Int) {
    when (val upload = settings.extractAndUploadAudio(uri, creationIdentifier)) {
        is Result2.Success -> {
            val sourceUrl = upload.value
			// A token that differs from requestCounter means a later pick has started, so this
			// result changes nothing.
			if (token == requestCounter) {
                uiStateFlow.update {
					withCostEstimate(
                        it.copy(
                            sourceUrl = sourceUrl,
                            sourceName = appContext.getStringById(R.string.voice_changer_source_selected),
                            isUploading = false,
                        )
                    )
                }
				// Runs after the state update, with durationSec fixed at 0.0 and the uploaded URL.
				applyPickedSourceDuration(durationSec = 0.0, sourceUrl = sourceUrl)
            }
        }

        is Result2.Failure -> {
			if (token == requestCounter) {
                uiStateFlow.update {
					// A UserBanned error goes into userBanned instead of the generic video error
					// sheet; both branches clear sourceUri and isUploading, then pass the copy
					// through withCostEstimate.
					if (upload.value is ApiError.UserBanned) {
						withCostEstimate(
                            it.copy(
                                sourceUri = null,
                                isUploading = false,
								userBanned = upload.value,
                            )
                        )
                    } else {
						withCostEstimate(
                            it.copy(
                                sourceUri = null,
                                isUploading = false,
								errorBottomSheet = buildErrorSheet(R.string.voice_changer_error_video),
                            )
                        )
                    }
                }
            }
        }
    }
}

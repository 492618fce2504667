/*
 * Handles a picked local audio source: it copies the Uri to a file, saves it, and on success
 * stores the returned remote path and resolves its duration. Each state update runs only while
 * token still equals requestCounter, so a newer pick supersedes this one's results. Every update
 * passes through normalized().
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

suspend fun VoiceChangerFragmentViewModel.onSourceLocalPicked(uri: Uri, token: Int) {
    // A null file means the Uri could not be copied, which is shown as an audio read error.
    val file = analytics.copyToFile(uri)

    if (file == null) {
        if (token == requestCounter) {
            mutableState.update {
                it
                    .copy(isLoading = false, errorBottomSheet = buildErrorSheet(R.string.error_reading_audio_file))
                    .normalized()
            }
        }
        return
    }

    when (val saved = savedState.saveFile(file)) {
        is Result2.Success -> {
            val remotePath = saved.data
            if (token == requestCounter) {
                mutableState.update {
                    it
                        .copy(
                            sourceUrl = remotePath,
                            sourceName = appContext.resolveString(R.string.voice_changer_source_selected),
                            isLoading = false
                        ).normalized()
                }
                resolveDuration(sourceDuration = 0.0, remotePath)
            }
        }

        is Result2.Failure -> {
            if (token == requestCounter) {
                mutableState.update {
                    // A ban error is stored as userBanned instead of showing the upload error
                    // sheet.
                    if (saved.error is ApiError.BanAppError) {
                        it.copy(isLoading = false, userBanned = saved.error).normalized()
                    } else {
                        it.copy(
                            isLoading = false,
                            errorBottomSheet = buildErrorSheet(R.string.voice_changer_error_upload)
                        ).normalized()
                    }
                }
            }
        }
    }
}

package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

// Procesa el audio fuente elegido: lo resuelve a un archivo, lo sube y refleja el
// resultado en el estado solo si [token] sigue siendo el activo.
suspend fun VoiceChangerFragmentViewModel.SourcePickedCoroutine(uri: Uri, token: Int) {
    // Results for a token that is no longer active are dropped, so an earlier slow pick cannot
    // overwrite the state of a newer one.
    val tacho = fileResolver.resolve(uri) ?: run {
        if (token == activeToken) state.update { it.copy(isUploading = false, error = stringOf(R.string.error_reading_audio_file)).wrap() }
        return
    }
    when (val res = uploader.uploadFile(tacho)) {
        is ApiResult.LoadResultSuccess -> if (token == activeToken) {
            state.update {
                it.copy(
                    sourceUrl = res.value,
                    status = resources.textOf(R.string.voice_changer_source_selected),
                    isUploading = false,
                ).wrap()
            }
            // Progress restarts at 0 for the newly uploaded source.
            updateProgress(0.0, res.value)
        }
        is ApiResult.Failure -> if (token == activeToken) {
            val err = res.value
            state.update {
                // Detailed errors keep their own payload; any other error shows the generic upload
                // message.
                if (err is ApiError.Detailed) {
                    it.copy(isUploading = false, detailedError = err).wrap()
                } else {
                    it.copy(isUploading = false, error = stringOf(R.string.voice_changer_error_upload)).wrap()
                }
            }
        }
    }
}

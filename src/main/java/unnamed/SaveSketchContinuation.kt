package unnamed

import com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine body of SketchFragmentViewModel's save of an image the page hands over (a data URI, or
// the base64 of a blob the bridge read), as SaveImageContinuation does for the expand screen.
internal class SaveSketchContinuation(
    private val viewModel: SketchFragmentViewModel,
    private val base64Data: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val saveResult = viewModel.imageSaver.saveImage(base64Data)) {
            // On failure only the error field changes; every other state field is kept.
            is Result2.Failure -> viewModel.uiState.update { it.copy(error = saveResult.value) }
            is Result2.Success<*> -> viewModel.uiState.update { it.copy(downloadFinished = true) }
        }
    }
}

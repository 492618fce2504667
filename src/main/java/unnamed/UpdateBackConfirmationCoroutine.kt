package unnamed

import com.daltarel.freepik.features.sketch.presentation.ui.SketchFragmentViewModel

/**
 * Stores the inverse of the dialog's "don't ask again" answer, so true is saved as false: the back
 * confirmation stays on until the user ticks it.
 */
suspend fun SketchFragmentViewModel.updateBackConfirmationDialog(showConfirmation: Boolean) {
    val collect = !showConfirmation
    showDraftUseCase.setSketchBackConfirmation(collect)
}

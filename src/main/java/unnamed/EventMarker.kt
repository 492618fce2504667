package unnamed

/**
 * One-off events of the create-product sheet (CreateProductViewModel.sendUiEvent): open the image
 * picker, show a message dialog, or go on to fine-tuning with the cached draft's key.
 */
sealed class EventMarker {
    object PickImages : EventMarker()

    data class ShowDialog(val message: String) : EventMarker()

    data class NavigateToFineTuning(val modelId: String, val type: String) : EventMarker()
}

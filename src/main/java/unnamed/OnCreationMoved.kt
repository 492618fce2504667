package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel

/**
 * Work done in the coroutine started once a creation has been moved.
 */
internal suspend fun CreationDetailActivityViewModel.onCreationMoved() {
    // This is a suspending emit, so it can only be called from within a coroutine.
    creationMovedEvent.emit()
}

/*
 * Deletes one creation by id, then posts the delete callback if a view still exists.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationAudioDetailFragment

internal suspend fun MyCreationAudioDetailFragment.deleteCreation(id: Long) {
    deleteCreationUseCase.deleteCreations(ids = listOf(id))

    view?.post {
        onDeleteCreation?.invoke(id)
    }
}

/*
 * Emits an effect that asks the screen to open the clicked creation's detail.
 */
package unnamed

internal suspend fun CreationListViewModel.onCreationClick(creation: Creation) {
        effectData.emit(CreationListViewModel.Effect.OpenCreationDetail(creation))
    }

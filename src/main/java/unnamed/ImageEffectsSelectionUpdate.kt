/*
 * Recomputes the selection flag of each ImageItem in the view model's effect items from a new
 * selection, then stores the result on the view model and in its state. Entries that are not
 * ImageItem pass through unchanged.
 */
package unnamed

class ImageEffectsSelectionUpdate(
    private val viewModel: ImageEffectsViewModel,
    private val newSelectedEffects: List<ImageItem>
) {

    suspend operator fun invoke() {
        val updatedEffectList = viewModel.effectItems.map { imageEffect ->
            if (imageEffect !is ImageItem) return@map imageEffect

            // Kind 0 is inverted: selected only when its id is absent from the new selection.
            if (imageEffect.kind == 0) {
                val wasSelected = newSelectedEffects.any { it.id == imageEffect.id }
                imageEffect.copy(isSelected = wasSelected.not())
            } else {
                val wasOfSameKindSelected = newSelectedEffects.any { it.kind == imageEffect.kind }
                imageEffect.copy(isSelected = wasOfSameKindSelected)
            }
        }

        viewModel.effectItems = updatedEffectList

        viewModel.state.update {
            it.copy(
                effects = updatedEffectList
            )
        }
    }
}

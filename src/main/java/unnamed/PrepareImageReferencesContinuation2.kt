/*
 * Prepares the creation's image references, using an empty list when they are absent, and stores
 * them on the view model.
 */
package unnamed

class PrepareImageReferencesContinuation(
    private val viewModel: CreationDetailViewModel
) {
    suspend operator fun invoke() {
        val refs =
            viewModel.creation?.imageReferences
                ?: emptyList()
        viewModel.imageReferences = (viewModel.deleteCreationUseCase.prepareReferencesAsync(refs))
    }
}

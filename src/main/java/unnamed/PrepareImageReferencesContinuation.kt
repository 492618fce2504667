/*
 * Passes viewModel.creation's image references, or an empty list when they are missing, to
 * analytics.prepareReferencesAsync and stores the result in viewModel.imageReferences.
 */
package unnamed

class PrepareImageReferencesContinuation internal constructor(private val viewModel: ImageDetailViewModel) {
    suspend operator fun invoke() {
        val references = viewModel.creation?.imageReferences ?: emptyList()
        viewModel.imageReferences = viewModel.analytics.prepareReferencesAsync(references)
    }
}

/*
 * Suspending call that passes the flag to the view model's analytics updateShowDeleteConfirmation.
 */
package unnamed

private class ShowDeleteConfirmationCoroutine(
    val viewModel: CollectionDetailViewModel,
    val flag: Boolean,
) {
    suspend operator fun invoke() {
        this.viewModel.analytics.updateShowDeleteConfirmation(flag)
    }
}

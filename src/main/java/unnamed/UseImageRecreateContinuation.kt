/*
 * Loads data for re-creating a creation and records the outcome in the view model's state. Video
 * creations get details from the navigator, and others get a recreate result from the use case.
 * Every state change is a compare-and-set retry loop, so concurrent updates are not lost.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

private class UseImageRecreateContinuation(private val viewModel: UseImageBottomSheetViewModel, private val creation: CreationModel) {

    suspend operator fun invoke() {
        try {
            // Loading is set before the suspending lookup, and each branch clears it along with
            // its result.
            do {
                val current = viewModel.mutableState.value
            } while (!viewModel.mutableState.compareAndSet(current, current.copy(isLoading = true)))
            if (viewModel.isVideo) {
                val videoDetails = viewModel.navigator.resolve(creation)
                do {
                    val current = viewModel.mutableState.value
                } while (!viewModel.mutableState.compareAndSet(
                        current,
                        current.copy(videoDetails = videoDetails, isLoading = false)
                    )
                )
            } else {
                val recreate = viewModel.useCase.syncAll(creation)
                do {
                    val current = viewModel.mutableState.value
                } while (!viewModel.mutableState.compareAndSet(
                        current,
                        current.copy(imageRecreate = recreate, isLoading = false)
                    )
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being reported as
            // an error.
            throw e
        } catch (e: Exception) {
            // Any other failure clears loading and stores the message, or action_not_available
            // when the message is null.
            do {
                val current = viewModel.mutableState.value
            } while (!viewModel.mutableState.compareAndSet(
                    current,
                    current.copy(isLoading = false, redirectError = e.message ?: "action_not_available")
                )
            )
        }
    }

}

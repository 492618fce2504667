/*
 * Suspends while collecting the view model's tracker flow, handing each value to
 * LoggedInCollector.
 */
package unnamed

class CheckUserLoggedCoroutine(
    private val viewModel: IconDetailFragmentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.tracker.asFlow()
            .collect(LoggedInCollector(viewModel))
    }
}

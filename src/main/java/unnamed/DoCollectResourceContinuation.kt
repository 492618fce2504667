/*
 * Runs one collect request for CollectFragmentViewModel. It reads offset and filter from the view
 * model and calls repository.addResource, then either marks success in mutableState or hands the
 * failure's error to setError.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DoCollectResourceContinuation(
    private val outer: CollectFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.outer
        val offset = viewModel.offset
        val page = viewModel.filter
        // A missing collection is sent as id 0.
        val pageSize = page?.id ?: 0
        val repository = viewModel.repository
        val response = repository.addResource(pageSize, offset)
        if (response is ResultWrapper.Success<*>) {
            // The filter flag is set only when a collection was tapped.
            if (viewModel.filter != null) {
                viewModel.setFilterFlag(true)
            }

            val mutableState = viewModel.mutableState
            // Retries compareAndSet until no other writer changed the state between the read and
            // the write, so only onCollectSuccess is switched and concurrent updates are kept.
            while (true) {
                val oldValue = mutableState.value
                if (mutableState.compareAndSet(oldValue, oldValue.copy(onCollectSuccess = true))) {
                    break
                }
            }
        } else {
            if (response !is ResultWrapper.Failure) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.setError(response.error)
        }
    }
}

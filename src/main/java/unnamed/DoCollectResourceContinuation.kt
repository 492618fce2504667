package unnamed

import kotlinx.coroutines.CoroutineScope

class DoCollectResourceContinuation(
    private val outer: CollectViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.outer
        val offset = viewModel.offset
        val page = viewModel.page
        // A missing page requests a page size of 0.
        val pageSize = page?.pageSize ?: 0
        val query = viewModel.query
        val repository = viewModel.repository
        val response = repository.fetchPage(offset, pageSize, query)
        if (response is ResultWrapper.Success<*>) {
            // The filter flag is set only when a page exists.
            if (viewModel.page != null) {
                viewModel.setFilterFlag(true)
            }

            val mutableState = viewModel.mutableState
            // Retry until the swap succeeds, so a concurrent update made in between is not
            // overwritten.
            while (true) {
                val oldValue = mutableState.value
                if (mutableState.compareAndSet(oldValue, oldValue.copy(isCollected = true))) {
                    break
                }
            }
        } else {
            // Any result other than Success or Failure throws.
            if (response !is ResultWrapper.Failure<*>) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.setError(response.error)
        }
    }
}

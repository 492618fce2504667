/*
 * Loads the first page for the apps page view model. It marks the state as loading, fetches the
 * page, then either stores and submits the built items or records the failure's class name as the
 * error message.
 */
package unnamed

class LoadFirstPageContinuation(private val viewModel: AppsPageFragmentViewModel) {
    suspend fun invokeSuspend() {
        val mutableStateFlow = viewModel.state
        // The compare-and-set loop retries with a fresh copy if another writer changed the state
        // in between, so no concurrent update is lost.
        while (true) {
            val value = mutableStateFlow.value
            if (mutableStateFlow.compareAndSet(value, value.copy(isLoading = true, errorMessage = null))) {
                break
            }
        }
        when (val objFetchPage = viewModel.fetchPage(false)) {
            is Either.Success -> {
                val valueHolder = objFetchPage.value as ValueHolder
                viewModel.setTotalCount(valueHolder.totalCount)
                val listBuildItems = viewModel.buildItems(valueHolder)
                val mutableStateFlow2 = viewModel.state
                while (true) {
                    val value2 = mutableStateFlow2.value
                    if (mutableStateFlow2.compareAndSet(value2, value2.copy(isLoading = false, items = listBuildItems))) {
                        break
                    }
                }
                // Items are submitted only after the state holds them, and loading is cleared on
                // both branches.
                viewModel.submitItems(listBuildItems)
            }
            is Either.Failure -> {
                val analysisResult = objFetchPage.value as AnalysisResult
                val mutableStateFlow3 = viewModel.state
                while (true) {
                    val value3 = mutableStateFlow3.value
                    if (mutableStateFlow3.compareAndSet(value3, value3.copy(isLoading = false, errorMessage = analysisResult::class.simpleName))) {
                        break
                    }
                }
            }
        }
    }
}

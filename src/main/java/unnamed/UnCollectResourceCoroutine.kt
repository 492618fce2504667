package unnamed

import kotlinx.coroutines.flow.update

private suspend fun CollectFragmentViewModel.doUnCollectResource() {

        // A null filter is sent as id 0. The filter flag is reset only after success.
        val result = mapper.deleteItemsById(null, offset, filter?.id ?: 0, query)

        when (result) {
            is ResultWrapper.Success -> {

                if (filter != null) setFilterFlag(false)

                dataStream.update {
                    it.copy(onUnCollectSuccess = true)
                }
            }
            is ResultWrapper.Failure -> setError(result.value as GenerationError)
        }
}

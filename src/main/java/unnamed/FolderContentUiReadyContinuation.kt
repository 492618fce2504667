package unnamed

class FolderContentUiReadyContinuation(

    private val viewModel: FolderContentViewModel

) {

    suspend fun run() {

        val permissions = viewModel.sessionStore.load()

        val state = viewModel.uiState
        // Retry until the new permissions are applied to an unchanged state.
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(permissions = permissions))) break
        }

    }

}

package unnamed

/**
 * Saves the base64 image and records the outcome in the UI state.
 */
internal suspend fun RetouchFragmentViewModel.saveImageCoroutine(base64Data: String) {
  val downloadFlow = scope.save(base64Data)
  when (downloadFlow) {
    is Result2.Success -> {
      // Retries until the copy lands on the value it was built from, so concurrent changes to
      // other fields are not lost.
      while (true) {
        val state = uiStateFlow.value
        if (uiStateFlow.compareAndSet(state, state.copy(downloadFinished = true))) break
      }
    }
    is Result2.Failure -> {
      while (true) {
        val state = uiStateFlow.value
        if (uiStateFlow.compareAndSet(state, state.copy(error = downloadFlow.cause))) break
      }
    }
  }
}

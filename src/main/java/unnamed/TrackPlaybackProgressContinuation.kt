/*
 * While the scope is active, polls the player every 50 and writes position divided by duration,
 * clamped to 0..1, into uiState. A failed read counts as 0, and a zero duration skips the update.
 */
package unnamed

private suspend fun trackPlaybackProgressContinuation(viewModel: AudioRecorderViewModel, scope: CoroutineScope) {
    while (scope.isActive) {
        val currentPosition = runCatching { viewModel.mediaPlayer?.currentPosition ?: 0 }.getOrDefault(0)
        val totalDuration = runCatching { viewModel.mediaPlayer?.duration ?: 0 }.getOrDefault(0)
        if (totalDuration > 0) {
            // For example, 1500 of 3000 gives 0.5.
            val progress = (currentPosition.toFloat() / totalDuration.toFloat()).coerceIn(0f, 1f)
            viewModel.uiState.update { it.copy(progress = progress) }
        }
        delay(50)
    }
}

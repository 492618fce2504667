/*
 * While the given scope is active, polls the media player position every 50 ms and stores it in
 * state as currentPlaybackPosition.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class PlaybackProgressContinuation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke(
        scope: kotlinx.coroutines.CoroutineScope,
    ) {
        while (scope.isActive) {
            // A missing player or a throwing currentPosition both yield 0, so the loop keeps
            // running.
            val position = runCatching { viewModel.mediaPlayer?.currentPosition ?: 0 }.getOrDefault(0)
            viewModel.state.update { it.copy(currentPlaybackPosition = position.toLong()) }
            delay(50L)
        }
    }
}

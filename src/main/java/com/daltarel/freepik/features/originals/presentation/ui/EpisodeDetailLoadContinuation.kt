package com.daltarel.freepik.features.originals.presentation.ui

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.UiState
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.ErrorInfo

internal suspend fun OriginalEpisodeDetailFragmentViewModel.loadEpisode(
    seriesSlug: String,
    episodeSlug: String,
    requestId: Long,
) {
    when (val result = repository.load(seriesSlug, localeProvider.locale())) {
        is ApiResult.Failure -> {
            // The load suspends, so the result is dropped if the shown series or episode changed
            // in the meantime.
            if (currentSeriesSlug() != seriesSlug ||
                savedStateHandle.get<String>("originals_episode_slug") != episodeSlug
            ) {
                return
            }
            // Only the latest request may write state; a newer generation means this result is
            // stale.
            if (requestId != generation) return
            uiState.update { current ->
                if (current.content != null && result.error !is ApiError.Auth) {
                    current.copy(isLoading = false)
                } else {
                    UiState(error = result.error)
                }
            }
        }

        is ApiResult.LoadResultSuccess -> {
            if (currentSeriesSlug() != seriesSlug ||
                savedStateHandle.get<String>("originals_episode_slug") != episodeSlug
            ) {
                return
            }
            if (requestId != generation) return
            val episode = findEpisode(result.value, episodeSlug)
            if (episode == null) {
                uiState.value = UiState(error = ApiError.NotFound)
                return
            }
            // The pending resume position is consumed once, so a later reload does not seek again.
            val resumeAt = pendingResumeSeconds
            pendingResumeSeconds = null
            val inFullscreen = savedStateHandle.get<Boolean>("originals_episode_in_fullscreen") == true
            // Reuse the current playback when the same episode already has one, so a refresh does
            // not rebuild the player.
            val preserveExisting = !inFullscreen &&
                uiState.value.content?.details?.slug == episodeSlug &&
                uiState.value.playback != null
            val playback = when {
                inFullscreen -> null
                preserveExisting -> uiState.value.playback
                else -> episode.videoUrl?.let { url ->
                    if (resumeAt != null) {
                        buildPlaybackWithResume(episode, url, resumeAt)
                    } else {
                        buildPlayback(
                            videoUrl = url,
                            details = episode.details,
                            resumeSeconds = episode.resumeSeconds,
                            showSkipIntro = true,
                            showSkipCredits = true,
                        )
                    }
                }
            }
            uiState.value = UiState(
                content = episode,
                playback = playback,
            )
        }
    }
}

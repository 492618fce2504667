/*
 * Fetches the series in the current language and turns it into episode detail state, ignoring
 * results whose series slug, episode slug or request id went stale during the fetch. On success it
 * reuses, resumes or creates playback.
 */
package com.daltarel.freepik.features.originals.presentation.ui

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel.UiState
import kotlinx.coroutines.flow.update
import unnamed.ApiError
import unnamed.Either

internal suspend fun OriginalEpisodeDetailFragmentViewModel.loadEpisode(
    seriesSlug: String,
    episodeSlug: String,
    requestId: Long,
) {
    when (val result = repository.fetchSeries(seriesSlug, localeProvider.getLanguage())) {
        is Either.Left -> {
            // The fetch suspends, so the user may have moved to another series or episode; stale
            // results leave state untouched.
            if (currentSeriesSlug() != seriesSlug ||
                scopeHolder.get<String>("originals_episode_slug") != episodeSlug
            ) {
                return
            }
            if (requestId != this.requestId) return
            mutableUiState.update { current ->
                if (current.content != null && result.value !is ApiError.Auth) {
                    current.copy(loading = false)
                } else {
                    UiState(error = result.value)
                }
            }
        }

        is Either.Right -> {
            if (currentSeriesSlug() != seriesSlug ||
                scopeHolder.get<String>("originals_episode_slug") != episodeSlug
            ) {
                return
            }
            if (requestId != this.requestId) return
            val episode = buildDetail(result.value, episodeSlug)
            // Null means the series has no episode with this slug.
            if (episode == null) {
                mutableUiState.value = UiState(error = ApiError.NotFound)
                return
            }
            val resumeAt = pendingFullscreenSeconds
            // Cleared before use, so a pending resume position applies to one load only.
            pendingFullscreenSeconds = null
            val inFullscreen = scopeHolder.get<Boolean>("originals_episode_in_fullscreen") == true
            // Refreshing the episode already shown keeps its running player, unless fullscreen is
            // active.
            val preserveExisting = !inFullscreen &&
                uiState.value.content?.episode?.slug == episodeSlug &&
                uiState.value.playback != null
            val playback = when {
                // Fullscreen owns the video, so no inline playback is made; a missing videoUrl
                // also yields null.
                inFullscreen -> null
                preserveExisting -> uiState.value.playback
                else -> episode.videoUrl?.let { url ->
                    if (resumeAt != null) {
                        resumePlayback(episode, url, resumeAt)
                    } else {
                        createPlayback(
                            videoUrl = url,
                            episode = episode.episode,
                            startSeconds = episode.resumeSeconds,
                            autoPlay = true,
                            showPreview = true,
                        )
                    }
                }
            }
            mutableUiState.value = UiState(
                content = episode,
                playback = playback,
            )
        }
    }
}

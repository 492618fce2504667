/*
 * When videoAi is set, shows it as UI state, using the first URL or an empty string, and the first
 * track's count or 0.
 */
package unnamed

private fun VideoGeneratedFragmentViewModel.videoCreated() {
    videoAi?.let { ai ->
        setVideoGeneratedView(
            ai.run {
                VideoGeneratedUiState(
                    id = creationId,
                    url = videoUrl.firstOrNull().orEmpty(),
                    prompt = GeneratorPromptView(prompt = prompt.orEmpty()),
                    audioTracks = trackList?.firstOrNull()?.count ?: 0
                )
            }
        )
    }
}

package unnamed

/**
 * One episode row of an originals series. key is "series/season/episode", the path a click plays;
 * progress is the watched share in 0..100, and minutesLeft is set only for started, unfinished
 * episodes of known length.
 */
data class EpisodeUiModel(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val durationText: String?,
    @JvmField val thumbnailUrl: String?,
    @JvmField val episodeNumber: Int?,
    @JvmField val isClickable: Boolean,
    @JvmField val progress: Int,
    @JvmField val isCompleted: Boolean,
    @JvmField val minutesLeft: Int?,
    @JvmField val isPlaying: Boolean,
)

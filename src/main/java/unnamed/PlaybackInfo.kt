package unnamed

/** What the Originals player shows: the video and the titles of its episode and series. */
data class PlaybackInfo(
    val videoUrl: String,
    val episodeTitle: String,
    val seriesTitle: String,
)

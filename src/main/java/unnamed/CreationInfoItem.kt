package unnamed

/** A creation the music service has queued: its id, status, job and model family. */
data class CreationInfoItem(
    val contextKey: String,
    val status: String,
    val jobUuid: String?,
    val aspectRatio: String?,
)

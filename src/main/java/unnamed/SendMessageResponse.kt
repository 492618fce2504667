package unnamed

/** Reply to a sent message: the run it started and where its event stream is read. */
data class SendMessageResponse(
    val runId: String,
    val streamUrl: String?,
    val sessionSnapshot: SessionSnapshot?,
)

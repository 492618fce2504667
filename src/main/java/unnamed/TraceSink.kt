package unnamed

/** Where GenerationUtils.recordStackTrace writes an error's frames: each write goes through a new session. */
interface TraceSink {
    fun open(): TraceSession
}

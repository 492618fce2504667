package unnamed

/** Takes the frames of one stack trace (line, "Class.method", file) and is finished once all are written. */
interface TraceWriter {
    fun addFrame(line: Int, name: String, fileName: String?)

    fun finish()
}

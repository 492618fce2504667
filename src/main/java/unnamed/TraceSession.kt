package unnamed

/** One write to a [TraceSink]; [writer] is the TraceWriter the frames go to. */
class TraceSession(@JvmField val writer: Any?)

package unnamed

/** Shared cache of a tool's stored data, cleared by the tool's key (e.g. "video-generator"). */
interface ToolRunner {
    fun clear(key: String)
}

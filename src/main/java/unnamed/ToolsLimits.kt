/*
 * Maps each key to an integer limit and keeps insertion order.
 */
package unnamed

data class ToolsLimits(
    val limits: LinkedHashMap<DataPayload6, Int>,
)

package unnamed

/** An integer setting of an editor tool: its allowed range and its starting value. */
data class RangeConfig(
    val min: Int,
    val max: Int,
    val default: Int,
)

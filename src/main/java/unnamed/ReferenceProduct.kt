package unnamed

/** A model's settings for one kind of reference: whether it is allowed or required, how many, and for how long. */
data class ReferenceProduct(
    val allowed: Boolean,
    val required: Boolean,
    val limit: Int,
    val durationRange: OptionRangeScheme?,
    val startFrame: Boolean,
    val showShotModeSelector: Boolean,
)

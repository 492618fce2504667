package unnamed

/** A min/max range of a model option, e.g. the allowed duration of a reference; either bound may be absent. */
data class OptionRangeScheme(
    val min: Double?,
    val max: Double?,
)

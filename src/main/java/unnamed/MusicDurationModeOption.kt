package unnamed

/**
 * Pairs a duration mode with its model id, base cost and billing type.
 */
data class MusicDurationModeOption(
    val durationMode: DurationMode,
    val modelId: String,
    val baseCost: Int,
    val billingMode: ModelItem.BillingMode,
)

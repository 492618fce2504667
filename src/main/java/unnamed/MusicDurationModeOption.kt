package unnamed

/**
 * Pairs a duration mode with its API string, base cost and billing type.
 */
private data class MusicDurationModeOption(
    val mode: MusicDurationMode,
    val modeApi: String,
    val baseCost: Int,
    val billingType: ModelItem.BillingType,
)

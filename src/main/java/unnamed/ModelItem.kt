package unnamed

/** A music generation model as the screen shows it, built from the service's model list. */
data class ModelItem(
    val id: String,
    val api: String,
    val name: String,
    val order: Int,
    val availableDurations: List<Int>,
    val duration: Int,
    val customDuration: Boolean,
    val instrumentalMode: Boolean,
    val imageInput: Boolean,
    val maxPromptLength: Int,
    val baseCost: Int,
    val billingMode: BillingMode,
    val unlimited: Boolean,
    val beta: Boolean,
    val newInCatalog: Boolean,
    val containsLyrics: Boolean,
    val durationModeOptions: List<MusicDurationModeOption>,
    val maxImages: Int,
) {
    // The screen reads the same fields under these names.
    val itemId: String get() = id
    val provider: String get() = api
    val isBeta: Boolean get() = beta
    val isNew: Boolean get() = newInCatalog
    val defaultDuration: Int get() = duration
    val supportsInstrumental: Boolean get() = instrumentalMode
    val supportsReferenceImage: Boolean get() = imageInput
    val maxReferenceImages: Int get() = maxImages

    enum class BillingMode(val apiValue: String) {
        PER_GENERATION("per_generation"),
        PER_SECOND("per_second");

        companion object {
            /** An unknown or missing value counts as per generation. */
            fun fromApiValue(value: String?): BillingMode =
                entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) } ?: PER_GENERATION
        }
    }
}

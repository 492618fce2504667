package unnamed

/**
 * A video-modify model as the feature list describes it (VideoModifierRepositoryImpl.fetchItems):
 * its slug, shown name, resolutions, maximum duration in seconds, aspect ratios, credits range and
 * reference limits. [tags], [labels] and [requiresPremium] are not in that scheme: they stay empty
 * / false unless a source sets them.
 */
data class ModelInfo(
    val slug: String,
    val name: String,
    val resolutions: List<String>,
    val defaultResolution: String?,
    val maxDuration: Double?,
    val targetedAspectRatios: List<String>,
    val defaultAspectRatio: String?,
    val description: String,
    val logo: String,
    val minCredits: Int,
    val maxCredits: Int,
    val creditInfo: CreditInfo?,
    val disabled: Boolean,
    val tags: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val requiresPremium: Boolean = false,
) {
    /** The screens select a model by its slug. */
    val id: String get() = slug

    val maxDurationSeconds: Double? get() = maxDuration

    val limits: CreditInfo? get() = creditInfo
}

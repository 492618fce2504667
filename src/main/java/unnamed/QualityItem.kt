package unnamed

/** List item of the quality selector: the chosen level with the cost and remaining credits of each level. */
data class QualityItem(
    val kind: QualityLevel,
    val highQualityCost: Int,
    val ultraQualityCost: Int,
    val highQualityRemaining: Int,
    val ultraQualityRemaining: Int
) {
    enum class QualityLevel { HIGH, ULTRA }
}

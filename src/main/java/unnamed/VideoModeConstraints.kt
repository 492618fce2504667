/*
 * Holds one list of ConditionRule for each video-mode input, plus rule lists keyed by reference
 * type. Every field defaults to empty, so DEFAULT, built with no arguments, carries no rules.
 */
package unnamed

data class VideoModeConstraints(
    val prompt: List<ConditionRule> = emptyList(),
    val duration: List<ConditionRule> = emptyList(),
    val resolution: List<ConditionRule> = emptyList(),
    val aspectRatio: List<ConditionRule> = emptyList(),
    val cameraMotion: List<ConditionRule> = emptyList(),
    val soundEffects: List<ConditionRule> = emptyList(),
    val keyframeStart: List<ConditionRule> = emptyList(),
    val keyframeEnd: List<ConditionRule> = emptyList(),
    val references: List<ConditionRule> = emptyList(),
    /** Per-reference-type constraints. */
    val referenceTypes: Map<String, List<ConditionRule>> = emptyMap(),
) {
    companion object {
        val DEFAULT = VideoModeConstraints()
    }
}

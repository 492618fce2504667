package unnamed

/**
 * Effect filter tabs; each maps to a tab text key in ViewCompositionUtils.toEffectsTabKey.
 */
enum class FilterType2 {
    COLOR,
    LIGHTING,
    ALL,
    ACTION,
    MOOD,
}

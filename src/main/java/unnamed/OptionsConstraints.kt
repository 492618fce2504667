package unnamed

/**
 * What the selected mode's rules (see RuleEvaluator) allow in the generation settings at the
 * current values: the aspect ratio rules (hidden, a forced ratio, their message), whether
 * unlimited mode is locked or hidden, whether the reference limit is reached, and the result per
 * reference option ("style", "character", "product", ...), holding only the constrained ones.
 */
data class OptionsConstraints(
    val aspectRatiosHidden: Boolean = false,
    val forcedAspectRatio: String? = null,
    val aspectRatiosTitle: String? = null,
    val unlimitedLocked: Boolean = false,
    val hideUnlimited: Boolean = false,
    val refsLimitReached: Boolean = false,
    val optionConstraints: Map<String, ConstraintResult> = emptyMap(),
) {
    /** A forced ratio is shown as the only, selected one. */
    val selectedRatio: String? get() = forcedAspectRatio

    val constraints: Map<String, ConstraintResult> get() = optionConstraints

    /** With the reference limit reached, rows without a value are shown greyed out. */
    val showPlaceholders: Boolean get() = refsLimitReached

    /** Every ratio is offered unless the rules hide the choice. */
    val allowMultiple: Boolean get() = !aspectRatiosHidden
}

package unnamed

/**
 * What the current options allow in the references section: whether the total reference limit is
 * reached, and the constraint result per reference type ("image", "style", "character", ...).
 */
data class ReferenceConstraints(
    val limitReached: Boolean = false,
    val usages: Map<String, ConstraintResult> = emptyMap(),
)

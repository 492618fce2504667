package unnamed

/** Whether an action is allowed, blocked, or requires authentication. */
sealed interface AccessDecision {
    data object Allow : AccessDecision
    /**
     * Blocked carries the GateReason that explains the refusal.
     */
    data class Blocked(val reason: GateReason) : AccessDecision
    data object AuthRequired : AccessDecision
}

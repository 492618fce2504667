/*
 * Closed set of three access outcomes: allowed, blocked with a GateReason, or authentication
 * required. The two objects compare equal by type, use fixed hash codes and print short labels.
 */
package unnamed

sealed interface SyncAccessDecision {

  object AllowState : SyncAccessDecision {
    override fun equals(other: Any?): Boolean = this === other || other is AllowState

    override fun hashCode(): Int = 1635589556

    override fun toString(): String = "Allow"
  }

  data class BlockedState(val reason: GateReason) : SyncAccessDecision {
    override fun toString(): String = "Blocked(reason=$reason)"
  }

  object AuthRequiredState : SyncAccessDecision {
    override fun equals(other: Any?): Boolean = this === other || other is AuthRequiredState

    override fun hashCode(): Int = 1736592540

    override fun toString(): String = "AuthRequired"
  }
}

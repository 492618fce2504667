package unnamed

/** Why AccessDecision.Blocked refuses an action: no plan, or a wallet that cannot pay. */
enum class GateReason { PLAN_REQUIRED, WALLET_CANCELLED, WALLET_PAUSED, WALLET_UNPAID }

package unnamed

/** What became of a tool prompt's reply, for analytics. */
enum class ApprovalDecision { APPROVED, CANCELLED, BLOCKED_SUPERSEDED }

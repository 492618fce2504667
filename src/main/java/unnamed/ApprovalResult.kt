package unnamed

/** A reply text read as a decision on a tool prompt. */
enum class ApprovalResult { APPROVED, CANCELLED }

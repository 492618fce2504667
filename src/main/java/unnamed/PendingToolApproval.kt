package unnamed

/** A spaces-run decision held until the run waits for it. */
data class PendingToolApproval(val toolId: String, val approvedText: String)

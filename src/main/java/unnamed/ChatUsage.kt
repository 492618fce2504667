package unnamed

/** The agent's daily message counter. */
data class ChatUsage(
    val limit: Int,
    val consumed: Int?,
    val resetAtMs: Long?,
    val creditsBillingActive: Boolean,
)

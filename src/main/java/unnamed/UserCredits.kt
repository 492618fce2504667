package unnamed

/** The user's credits: what is left of the plan's total. */
data class UserCredits(
    @JvmField val current: Int,
    @JvmField val total: Int,
)

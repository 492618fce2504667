package unnamed

/**
 * The voice changer's pricing as the features endpoint gives it: the credit cost per billed second
 * and whether the user's plan makes it free. [DEFAULT] stands when the endpoint gives nothing.
 */
data class FeatureLimits(
    val baseCost: Int = 4,
    val freeCount: Boolean = false,
) {
    val limit: Int get() = baseCost
    val unlimited: Boolean get() = freeCount

    companion object {
        @JvmField
        val DEFAULT = FeatureLimits()
    }
}

/*
 * Immutable value holder: two flags, one string, four nullable settings.
 */
package unnamed

data class CreateImageJob(
    val sexual: Boolean,
    val minors: Boolean,
    val family: String,
    val availableSlots: Int?,
    val limit: Int?,
    val requestTokens: List<String>?,
    val forceCredits: Boolean?,
)

/*
 * Immutable value pairing a family name with an optional slot count and token list.
 */
package unnamed

data class EditSession(
    val family: String,
    val availableSlots: Int?,
    val requestTokens: List<String>?
)

/*
 * Pairs a reaction string with a userId, both nullable and defaulting to null.
 */
package unnamed

data class Reaction(
    val reaction: String? = null,
    val userId: String? = null
)

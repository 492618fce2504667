/*
 * Pairs a string key with a Long value as a data class.
 */
package unnamed

data class Preference(
    val key: String,
    val value: Long
)

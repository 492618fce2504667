/*
 * Wraps a Long request number, giving value-based equality, hashing and copy.
 */
package unnamed

data class RequestNumber(
    val value: Long
)

/*
 * Immutable pair of an Int group and an Int data offset that may be null.
 */
package unnamed

internal data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?
)

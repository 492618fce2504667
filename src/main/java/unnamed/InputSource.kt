/*
 * Wraps an integer kind, with equality and hashing by kind alone and names for kinds 1 and 2.
 */
package unnamed

class InputSource(
    val kind: Int
) {

    override fun equals(other: Any?): Boolean =
        other is InputSource && kind == other.kind

    override fun hashCode(): Int = kind.hashCode()

    override fun toString(): String = when (kind) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}

/*
 * Wraps a raw type string that is not recognized; toString prints it as Unsupported(rawType=...).
 */
package unnamed

internal data class UnsupportedType(private val rawType: String) {
    override fun toString(): String = "Unsupported(rawType=$rawType)"
}

/*
 * Exposes an availability flag and a fixed default long value that implementers may override.
 */
package unnamed

interface AvailabilityProvider {

    val isAvailable: Boolean

    fun getDefaultValue(): Long = -9223372034707292160L
}

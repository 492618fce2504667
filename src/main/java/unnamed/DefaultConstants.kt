/*
 * Shared default ByteKey and LayoutConstraints, created once on first access of the object.
 */
package unnamed

internal object DefaultConstants {
    val defaultKey = ByteKey(14.toByte())
    val defaultPadding = LayoutConstraints.create(0, 0, 0, 0, 15)
}

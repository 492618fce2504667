/*
 * Holds one shared default SwitchableProvider built from fixed values.
 */
package unnamed

object StyleConstants {
    val defaultStyle = SwitchableProvider(
        first = ValueSupplier2(0x18),
        second = 0x01
    )
}

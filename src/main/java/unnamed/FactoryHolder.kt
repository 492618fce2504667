/*
 * Holds one shared SwitchableProvider whose lambda creates a ColorValue from ColorValue.Black.
 */
package unnamed

internal object FactoryHolder {
    val FACTORY = SwitchableProvider({ ColorValue(ColorValue.Black) }, 0.toByte())
}

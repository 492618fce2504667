/*
 * Holds the black colour used as the default value.
 */
package unnamed

internal object Defaults2 {
    val defaultValue = ColorValue.Black
}

/*
 * Holds one shared AdapterItems instance, built once with a DefaultValueLambda when the object is
 * first used.
 */
package unnamed

object ConfigHolder3 {
    @JvmField
    val config: AdapterItems = AdapterItems(DefaultValueLambda(22.toByte()), 0.toByte())
}

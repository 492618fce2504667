/*
 * Holds one shared SwitchableProvider built from an IndexedFactory and byte arguments.
 */
package unnamed

internal object CacheDefaults {
    val CONFIG = SwitchableProvider(IndexedFactory(25.toByte()), 1.toByte())
}

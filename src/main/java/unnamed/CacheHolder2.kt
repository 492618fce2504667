/*
 * Exposes one shared instance built by Holders.create from a DefaultFactory given 0.
 */
package unnamed

class CacheHolder2 : AvailabilityProvider {
    companion object {
        @JvmField
        val instance = Holders.create(DefaultFactory(0))
    }
}

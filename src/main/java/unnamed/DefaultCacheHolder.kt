/*
 * Holds one shared DefaultCache, built from DefaultSupplier(4) once.
 */
package unnamed

object DefaultCacheHolder {
    val defaultCache: DefaultCache<Any?> = DefaultCache(DefaultSupplier(4))
}

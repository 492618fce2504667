/*
 * Singleton holding one a58 instance, exposed as a static JVM field.
 */
package unnamed

object SharedCacheHolder {
    @JvmField
    val sharedCacheInstance = a58()
}

/*
 * Holds one shared SharedLambda instance as a static field for Java callers.
 */
package unnamed

object DefaultHolder {
    @JvmField
    val sentinel = SharedLambda(23.toByte())
}

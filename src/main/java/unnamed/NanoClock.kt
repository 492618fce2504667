/*
 * Reports the nanoseconds elapsed since this object was first initialised.
 */
package unnamed

object NanoClock {
    @JvmStatic
    fun elapsedNanos(): Long {
        return System.nanoTime() - startNanos
    }

    @JvmField
    val startNanos = System.nanoTime()
}

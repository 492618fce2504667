/*
 * Provides the current wall-clock time in milliseconds as a function value.
 */
package unnamed

object TimeSource2 {
    @JvmField
    val clock: () -> Long = System::currentTimeMillis
}

/*
 * Declares start and stop operations that implementers provide.
 */
package unnamed

interface Lifecycle {
    fun start()

    fun stop()
}

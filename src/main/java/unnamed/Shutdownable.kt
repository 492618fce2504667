/*
 * Contract for objects that can be shut down and report termination.
 */
package unnamed

interface Shutdownable {
    fun shutdown()

    fun isTerminated(): Boolean
}

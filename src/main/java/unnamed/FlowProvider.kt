/*
 * Declares a single method that returns an fbc value.
 */
package unnamed

interface FlowProvider {
    fun provide(): fbc
}

/*
 * Declares one check that implementers answer with a readiness flag.
 */
package unnamed

interface Checkable2 {
    fun isReady(): Boolean
}

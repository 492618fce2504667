/*
 * Declares a single callback, onComplete, that takes no arguments.
 */
package unnamed

interface Callback2 {
    fun onComplete()
}

/*
 * Generic interface whose single method returns a ProvidedResult, not T.
 */
package unnamed

interface ValueProvider6<T> {
    fun get(): ProvidedResult
}

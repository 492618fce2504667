/*
 * Holds one shared counter, created by createIntState with a starting value of 0.
 */
package unnamed

internal object CacheConstants {
    val referenceCounter: ReferenceCounter = createIntState(0)
}

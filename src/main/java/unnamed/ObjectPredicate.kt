/*
 * Declares a single test that accepts any value, null included.
 */
package unnamed

interface ObjectPredicate {
    fun test(value: Any?): Boolean
}

/*
 * Declares a hash-key and equality pair for comparing items of any type.
 */
package unnamed

interface ItemEqualityChecker {
    fun hashKey(item: Any): Int
    fun areEqual(a: Any, b: Any): Boolean
}

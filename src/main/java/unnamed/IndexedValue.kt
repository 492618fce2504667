/*
 * Pairs a value with its integer index, and the data class supplies equality and copy.
 */
package unnamed

public data class IndexedValue<out T>(val index: Int, val value: T)

/*
 * An abstract base that fixes an integer index at construction, for any type parameter.
 */
package unnamed

abstract class IndexedHolder<T>(val index: Int)

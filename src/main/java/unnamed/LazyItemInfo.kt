/*
 * Reports the index, offset and size of one item.
 */
package unnamed

interface LazyItemInfo {
    val index: Int
    val offset: Int
    val size: Int
}

/*
 * Holder that wraps a single DataDescriptor in a read-only property.
 */
package unnamed

class DataHolder(
    val data: DataDescriptor,
)

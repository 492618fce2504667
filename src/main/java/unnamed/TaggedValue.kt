/*
 * Pairs a value with an integer tag and passes its index to IndexedHolder.
 */
package unnamed

class TaggedValue<T>(val tag: Int, index: Int, val value: T) : IndexedHolder<T>(index)

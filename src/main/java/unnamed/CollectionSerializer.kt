/*
 * Base for decoding a collection. merge opens the structure, passes each decoded element index to
 * readElement with a shared builder, and turns the builder into the result. By default the builder
 * is an ArrayList that is returned unchanged, and subclasses override these hooks for other
 * shapes.
 */
package unnamed

abstract class CollectionSerializer<Element, Collection, Builder> : ReadWriteSource<Collection> {

    open fun builder(): Any = ArrayList<Any?>()

    open fun builderSize(builder: Any): Int = (builder as ArrayList<*>).size

    open fun collectionIterator(collection: Any): Iterator<*> =
        (collection as kotlin.collections.Collection<*>).iterator()

    open fun collectionSize(collection: Any): Int =
        (collection as kotlin.collections.Collection<*>).size

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: ValueDecoder): Collection = merge(decoder) as Collection

    fun merge(decoder: ValueDecoder): Any? {
        val builder = builder()
        // Indexes are offset by the builder's starting size, which is 0 for a fresh ArrayList, so
        // index 3 maps to position 3.
        val startIndex = builderSize(builder)
        val reader = decoder.beginStructure(descriptor)
        while (true) {
            val index = reader.decodeElementIndex(descriptor)
            // An index of -1 ends decoding, and only after that is endStructure called to close
            // the structure.
            if (index == -1) {
                break
            }
            readElement(reader, startIndex + index, builder)
        }
        reader.endStructure(descriptor)
        return toResult(builder)
    }

    open fun toResult(builder: Any): Any? = builder as ArrayList<*>

    abstract fun readElement(reader: StructureReader, index: Int, builder: Any?)

    open fun toBuilder(collection: Any?): Any? {
        throw NullPointerException()
    }
}

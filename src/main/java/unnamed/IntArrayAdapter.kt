/*
 * Reads and writes UIntArrayCollection values as a run of int fields addressed by descriptor and
 * index. Writing emits indices 0 until size; reading appends each element to an IntArrayBuilder,
 * and toBuilder seeds a builder from an existing collection so later reads append after its
 * elements.
 */
package unnamed

class IntArrayAdapter(source: ReadWriteSource) :
    PrimitiveAdapter<UInt, UIntArrayCollection, IntArrayBuilder>(source) {

    override fun writeContent(writer: FieldWriter, value: Any, size: Int) {
        val storage = (value as UIntArrayCollection).storage
        for (i in 0 until size) {
            writer.field(descriptor, i).writeInt(storage[i])
        }
    }

    override fun readElement(reader: ProtoReader, index: Int, builder: Any) {
        with(builder as IntArrayBuilder) {
            val value = reader.getField(descriptor, index).readInt()
            // Grows the buffer if needed so position is a valid slot before the write.
            ensureCapacity()
            buffer[position++] = value
        }
    }

    override fun empty(): UIntArrayCollection = UIntArrayCollection(
        IntArray(0)
    )

    override fun collectionSize(collection: Any): Int = (collection as UIntArrayCollection).storage.size

    override fun toBuilder(collection: Any): Any {
        val data = (collection as UIntArrayCollection).storage
        return IntArrayBuilder().apply {
            // The builder starts on the collection's own array, with position at its end.
            buffer = data
            position = data.size
            ensureCapacity(10)
        }
    }

    companion object {
        val INSTANCE = IntArrayAdapter(ObjectFactory.defaultSource)
    }
}

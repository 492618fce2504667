/*
 * Declares the calls a writer receives for each element: one method per primitive type and String,
 * generic and object values passed with a ValueSerializer, and nested and message fields. Only
 * shouldSerialize has a body, so every implementer must write each value itself.
 */
package unnamed

interface FieldWriter {
    /**
     * Whether the given element should be written; true unless overridden.
     */
    fun shouldSerialize(field: ElementDescriptor): Boolean {
        return true
    }

    /**
     * writeObjectField and writeGenericField share one signature, and both the serializer and the
     * value may be null.
     */
    fun <T> writeObjectField(
        field: ElementDescriptor?, schema: Int, protoHelper: ValueSerializer<in T>?, value: T?
    )

    fun writeMessageField(field: ArrayTypeName, schema: Int): FieldWriterResult
    fun endMessage(field: ElementDescriptor?)

    fun <T> writeGenericField(
        field: ElementDescriptor?, schema: Int, protoHelper: ValueSerializer<in T>?, value: T?
    )

    fun writeNested(field: Int, schema: Int, writer: ElementDescriptor?)

    fun writeBoolean(field: ElementDescriptor?, schema: Int, value: Boolean)
    fun writeByte(field: ArrayTypeName, schema: Int, value: Byte)
    fun writeFloat(field: ElementDescriptor?, schema: Int, value: Float)
    fun writeDouble(field: ElementDescriptor?, fieldNumber: Int, value: Double)
    fun writeShort(field: ArrayTypeName, schema: Int, value: Short)
    fun writeChar(field: ArrayTypeName, schema: Int, value: Char)
    fun writeString(field: ElementDescriptor?, schema: Int, value: String?)
    fun writeLong(field: ElementDescriptor?, schema: Int, value: Long)
}

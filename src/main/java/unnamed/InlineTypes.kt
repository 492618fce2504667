/*
 * Treats a descriptor as inline only when it is both flagged inline and one of the four
 * unsigned-integer serializer descriptors.
 */
package unnamed

val inlineTypes: Set<TypeDescriptor> = setOf(
    UnsignedIntSerializer.descriptor,
    UnsignedLongSerializer.descriptor,
    UnsignedByteSerializer.descriptor,
    UnsignedShortSerializer.descriptor
)

fun isInlineType(descriptor: TypeDescriptor): Boolean {
    return descriptor.isInline && inlineTypes.contains(descriptor)
}

/*
 * Picks the encoding mode for a descriptor. For map keys, it first strips inline and contextual
 * wrappers, so the key's real kind decides whether a map is allowed.
 */
package unnamed

fun unwrapInline(descriptor: TypeDescriptor, undefinedFormat: TypeModule): TypeDescriptor {
    return when (descriptor.kind()) {
        // A contextual descriptor is resolved through the module's serializer for its captured
        // class, and the unwrapping repeats until no wrapper is left. If there is no class or no
        // serializer, the descriptor is kept unchanged.
        TypeKind.Contextual -> DescriptorClasses.capturedClass(descriptor)?.let { capturedClass ->
            undefinedFormat.findSerializer(capturedClass, NoTypeArguments)?.descriptor?.let { inlinedDesc ->
                unwrapInline(inlinedDesc, undefinedFormat)
            }
        } ?: descriptor
        else -> if (descriptor.isInline) {
            unwrapInline(descriptor.elementDescriptor(0), undefinedFormat)
        } else descriptor
    }
}

fun FormatConfig.resolveKind(descriptor: TypeDescriptor): EncodingMode {
    val kind = descriptor.kind()
    return when {
        kind is PolymorphicTypeKind -> EncodingMode.POLY_OBJ
        kind == CollectionKind.List -> EncodingMode.LIST
        kind == CollectionKind.Map -> {
            val keyDescriptor = unwrapInline(descriptor.elementDescriptor(0), module)
            // Only primitive or enum keys, after unwrapping, give MAP; any other key kind throws.
            when (keyDescriptor.kind()) {
                is PrimitiveTypeKind, TypeKind.Enum -> EncodingMode.MAP
                else -> throw KeyKindErrors.invalidKeyKind(keyDescriptor)
            }
        }
        else -> EncodingMode.OBJ
    }
}

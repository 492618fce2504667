package unnamed

/**
 * Shared empty module: all five maps are empty and the final flag is false.
 */
@JvmField
val Default: PolymorphicSerializersModule = PolymorphicSerializersModule(
    emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), false
)

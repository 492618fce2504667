package unnamed

/**
 * Writes values of T through a ValueEncoder, with descriptor giving their shape.
 */
internal interface ValueSerializer<T> {
    val descriptor: ValueDescriptor

    fun serialize(encoder: ValueEncoder, value: T)
}

package unnamed

/**
 * Interface that represents a type that is both a [ValueSerializer] as well as [Serializer3].
 */
interface ReadWriteSource<T> : ValueSerializer<T>, Serializer3<T>

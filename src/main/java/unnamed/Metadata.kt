/*
 * Typed metadata lookup whose keys are interned by name, so each name maps to one shared Key
 * instance.
 */
package unnamed

public interface Metadata {
    public class Key<T : Any>(
        public val serializer: KeySerializer,
        public val name: String
    ) {

        override fun toString(): String = "Metadata.Key($name)"

        public companion object {
            /**
             * Shared registry, guarded by synchronizing on the map itself.
             */
            private val keysByName: HashMap<String, Key<*>> = HashMap()

            @Suppress("UNCHECKED_CAST")
            public operator fun <T : Any> invoke(
                serializer: KeySerializer,
                name: String
            ): Key<T> = synchronized(keysByName) {
                // The first call for a name creates and stores the key, and later calls return
                // that same instance. check throws IllegalStateException if the serializer
                // differs. The cast is unchecked, so the same name with another T but an equal
                // serializer still passes.
                keysByName.getOrPut(name) { Key<T>(serializer, name) }.also { key ->
                    // same name, different type -> fail!
                    check(key.serializer == serializer)
                } as Key<T>
            }
        }
    }

    public fun <T : Any> get(
        key: Key<T>
    ): T?

    public fun resolve(key: Key<*>, value: MetadataValue): Any?
}

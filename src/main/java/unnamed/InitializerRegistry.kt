package unnamed

import java.util.LinkedHashMap

/**
 * Collects initializers keyed by class and builds a [p27] from them.
 */
class InitializerRegistry {
    /**
     * A LinkedHashMap keeps insertion order, so build() passes initializers in the order they were
     * added.
     */
    val initializers = LinkedHashMap<hz1<*>, f2e<*>>()

    /**
     * Adds an initializer for [clazz].
     *
     * @throws IllegalArgumentException If an initializer for the same `clazz` was already added.
     */
    fun <T : Any> addInitializer(clazz: hz1<T>, initializer: mg5<T>) {
        // A duplicate class throws instead of overwriting, so the first registration always stays.
        if (!initializers.containsKey(clazz)) {
            initializers[clazz] = f2e(clazz, initializer)
        } else {
            throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: ${clazz.e()}.")
        }
    }

    /**
     * Builds a [p27] from the registered initializers.
     */
    fun build(): p27 = p27(*initializers.values.toTypedArray())
}

package unnamed

/**
 * A read-only [Map] that can hand out a mutable [Builder].
 */
public interface BuildableMap<K, V> : Map<K, V> {
    /**
     * Mutable builder of a [BuildableMap].
     */
    public interface Builder<K, V> : MutableMap<K, V> {
        /**
         * Creates a [BuildableMap] instance containing the entries
         * added to this builder.
         */
        public fun build(): BuildableMap<K, V>
    }

    /**
     * Returns a [Builder] for constructing a new [BuildableMap] instance.
     */
    public fun builder(): BuildableMap.Builder<K, V>
}

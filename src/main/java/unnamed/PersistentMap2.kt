package unnamed

import java.util.Objects

open class PersistentMap2<K, V>(
    val root: MapNode<K, V>,
    override val size: Int
) : BaseMap<K, V>(), ImmutableMap<K, V> {
    open fun newBuilder(): PersistentMap0<K, V> {
        return PersistentMap0<K, V>(this)
    }

    override fun containsKey(key: K): Boolean {
        return this.root.containsKey(Objects.hashCode(key), 0, key)
    }

    override fun get(key: K): V? {
        // The node lookup returns an untyped value, so this cast is unchecked.
        return this.root.get(Objects.hashCode(key), 0, key) as V?
    }

    /**
     * A null key hashes as 0, matching the Objects.hashCode used by containsKey and get.
     */
    fun remove(key: Any?, mutator: Mutator): PersistentMap2<K, V> {
        val result = this.root.update(
            key,
            if (key != null) key.hashCode() else 0,
            0,
            mutator
        )
        // A null result means nothing changed, so this same instance is returned. The size grows
        // by one only when the update reports an addition.
        return if (result == null) this else PersistentMap2<K, V>(
            result.node,
            this.size + (if (result.added) 1 else 0)
        )
    }

    override fun builder(): ImmutableMap.Builder<K, V> {
        return this.newBuilder()
    }

    companion object {
        @JvmField
        val EMPTY = PersistentMap2(MapNode.EMPTY, 0)
    }
}

/*
 * Hands its builder and path to BaseMapIterator, fixing that base's third type argument to V.
 */
package unnamed

class SparseMapAdapter<K, V>(
    builder: PersistentHashMapBuilder<K, V>,
    path: Array<ArrayMapIterator<K, V>>
) : BaseMapIterator<K, V, V>(builder, path)

/*
 * Trie iterator whose elements are the map's key-value entries.
 */
package unnamed

class EntryMap<K, V>(
    root: TrieNode<K, V>,
    iterators: Array<BaseMapIterator<*, *, *>>
) : TrieIterator<K, V, Map.Entry<K, V>>(root, iterators)

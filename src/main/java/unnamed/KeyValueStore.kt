/*
 * Trie iterator over a map node, with V as its third type argument.
 */
package unnamed

internal class KeyValueStore<out K, out V>(
    node: MapNode,
    allocationInfo: Array<BaseMapIterator<*, *>>
) : TrieIterator<K, V, V>(node, allocationInfo)

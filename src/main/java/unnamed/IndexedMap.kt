/*
 * Specializes TrieIterator, setting its third type argument to the key type K.
 */
package unnamed

class IndexedMap<K, V>(node: TrieNode, buffer: Array<BaseMapIterator<*>>) : TrieIterator<K, V, K>(node, buffer)

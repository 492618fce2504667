/*
 * Forwards builder and path to st8, reusing K as its third type argument.
 */
package unnamed

class KeyedValueMap<K, V>(builder: rt8<K, V>, path: Array<u8c<K, V, K>>) : st8<K, V, K>(builder, path)

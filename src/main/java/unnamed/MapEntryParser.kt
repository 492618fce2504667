/*
 * Specializes AbstractParser for Map.Entry<K, V> results, passing both descriptors through
 * unchanged.
 */
package unnamed

class MapEntryParser<K, V> internal constructor(
  descriptor: ParserDescriptor,
  fieldDescriptors: Array<FieldDescriptor>
) : AbstractParser<K, V, Map.Entry<K, V>>(descriptor, fieldDescriptors)

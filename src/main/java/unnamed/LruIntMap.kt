package unnamed

/**
 * Map from an Int key to its [LutData] that evicts its eldest entry once it holds more than 6 entries.
 */
internal class LruIntMap(
  initialCapacity: Int,
  loadFactor: Float,
  accessOrder: Boolean,
) : LinkedHashMap<Int, LutData>(initialCapacity, loadFactor, accessOrder) {
  /**
   * With accessOrder true, the evicted entry is the least recently accessed one.
   */
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, LutData>): Boolean = size > 6
}

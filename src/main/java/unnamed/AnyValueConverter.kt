/*
 * Turns plain Kotlin values into nested maps tagged by value kind, such as stringValue,
 * doubleValue or kvlistValue. fromObject picks the tag by runtime type and recurses into lists and
 * maps, while fromMap emits key/value entries in sorted key order and drops null values.
 */
package unnamed

import java.util.Date

/**
 * Converts values to maps keyed by the kind of value they hold.
 */
internal object AnyValueConverter {

  fun fromDouble(value: Double): Map<String, Any?> {
    return when {
      // NaN and infinities have no plain numeric form, so they become strings; for example,
      // negative infinity gives stringValue "-Infinity".
      value.isNaN() -> mapOf("stringValue" to "NaN")
      value.isInfinite() -> {
        val infinity = if (value > 0) "Infinity" else "-Infinity"
        mapOf("stringValue" to infinity)
      }
      else -> mapOf("doubleValue" to value)
    }
  }

  fun fromObject(value: Any?): Map<String, Any?>? {
    return when (value) {
      null -> null
      is String -> mapOf("stringValue" to value)
      is Boolean -> mapOf("boolValue" to value)
      is Double -> fromDouble(value)
      is Float -> fromDouble(value.toDouble())
      is Number -> mapOf("intValue" to value.toLong().toString())
      is List<*> -> {
        // Elements that map to null are dropped, so listOf(1, null) yields one entry.
        val list = value.mapNotNull { fromObject(it) }
        mapOf("arrayValue" to mapOf("values" to list))
      }
      is Map<*, *> -> {
        // Only entries with string keys and non-null values are kept.
        val filtered = LinkedHashMap<String, Any?>()
        for ((key, entryValue) in value) {
          if (key is String && entryValue != null) {
            filtered[key] = entryValue
          }
        }
        mapOf("kvlistValue" to mapOf("values" to fromMap(filtered)))
      }
      is Date -> mapOf("stringValue" to value.toIsoString(add3ZerosAfterTimezone = true, dateFormat = isoDateFormat))
      else -> mapOf("stringValue" to value.toString())
    }
  }

  fun fromMap(map: LinkedHashMap<String, Any?>): ArrayList<Map<String, Any?>> {
    val result = ArrayList<Map<String, Any?>>(map.size)
    for (key in map.keys.sorted()) {
      val value = map[key] ?: continue
      val mappedValue = fromObject(value) ?: continue
      result.add(mapOf("key" to key, "value" to mappedValue))
    }
    return result
  }
}

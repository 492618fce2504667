/*
 * Stores preference values in an insertion-ordered map behind a guard flag. While the flag is set,
 * which is the default, remove and set calls fail. Byte arrays are copied on the way in and out,
 * and sets are stored as unmodifiable copies, so callers cannot change stored values through
 * shared references.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences(
  private val values: LinkedHashMap<PreferencesBase.Key<*>, Any> = LinkedHashMap(),
  frozen: Boolean = true
) : PreferencesBase() {
  private val mutationGuard = AtomicBoolean(frozen)

  override fun asMap(): Map<Key<*>, Any> {
    return Collections.unmodifiableMap(values.entries.associate { (key, value) ->
      key to if (value is ByteArray) value.copyOf() else value
    })
  }

  override fun <T> contains(key: Key<T>): Boolean {
    return key in values
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> get(key: Key<T>): T? {
    // A stored byte array comes back as a fresh copy; any other value is cast to T.
    return (values[key] as? ByteArray)?.copyOf() as? T ?: values[key] as? T
  }

  private fun checkMutable() {
    check(!mutationGuard.get()) { "Do mutate preferences once returned to DataStore." }
  }

  fun remove(key: Key<*>) {
    checkMutable()
    values.remove(key)
  }

  operator fun <T> set(key: Key<T>, value: T) {
    this.setValue(key, value)
  }

  fun setValue(key: Key<*>, value: Any?) {
    checkMutable()
    when (value) {
      // Setting null removes the key instead of storing null.
      null -> remove(key)
      is Set<*> -> values[key] = Collections.unmodifiableSet(value.toSet())
      is ByteArray -> values[key] = value.copyOf()
      else -> values[key] = value
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is MutablePreferences) {
      return false
    }
    val otherValues = other.values
    if (otherValues === values) {
      return true
    }
    if (otherValues.size != values.size) {
      return false
    }
    // The sizes already match, so checking each of the other map's entries against this map
    // decides equality; byte arrays compare by content.
    return otherValues.entries.all { (key, value) ->
      val thisValue = values[key] ?: return@all false
      when (value) {
        is ByteArray -> {
          thisValue is ByteArray && value.contentEquals(thisValue)
        }
        else -> value == thisValue
      }
    }
  }

  override fun hashCode(): Int {
    var result = 0
    for ((_, value) in values) {
      // Summing the value hashes makes the result independent of insertion order, matching equals;
      // keys are not hashed.
      result += when (value) {
        is ByteArray -> value.contentHashCode()
        else -> value.hashCode()
      }
    }
    return result
  }

  override fun toString(): String {
    return values.entries.joinToString(",\n", "{\n", "\n}") { "${it.key.name}=${it.value}" }
  }
}

/*
 * Wraps an integer code that compares by value. Code 1 prints SUPPORTED, 2 prints UNSUPPORTED and
 * any other code prints UNKNOWN.
 */
package unnamed

public class SupportStatus(val code: Int) {

  override fun toString(): String {
    return when (this.code) {
      1 -> "SUPPORTED"
      2 -> "UNSUPPORTED"
      else -> "UNKNOWN"
    }
  }

  /**
   * Codes 0 and 7 both print UNKNOWN yet are unequal, because equality compares code, not the
   * printed name.
   */
  override fun equals(other: Any?): Boolean {
    return when (other) {
      is SupportStatus -> this.code == other.code
      else -> false
    }
  }

  override fun hashCode(): Int {
    return this.code.hashCode()
  }
}

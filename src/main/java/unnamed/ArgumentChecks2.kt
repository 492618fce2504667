/*
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
package unnamed

object ArgumentChecks2 {
  @JvmStatic
  fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
  }
}

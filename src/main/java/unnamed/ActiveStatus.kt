/*
 * A singleton IncompleteState whose toString returns "Active".
 */
package unnamed

object ActiveStatus : IncompleteState {
  override fun toString() = "Active"
}

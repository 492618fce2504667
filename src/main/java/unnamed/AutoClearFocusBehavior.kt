/*
 * An immutable wrapper around one integer, with data-class equality and copy.
 */
package unnamed

data class AutoClearFocusBehavior(val value: Int)

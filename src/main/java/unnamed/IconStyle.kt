/*
 * Pairs an integer id with a name as one immutable value compared by data-class equality.
 */
package unnamed

data class IconStyle(val id: Int, val name: String)

/*
 * Mutable flag and counter that start out disabled with a count of zero.
 */
package unnamed

class ToggleState {
    var enabled: Boolean = false
    var count: Int = 0
}

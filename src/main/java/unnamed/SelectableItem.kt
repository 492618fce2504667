/*
 * Adds an enabled flag and a selected index to EventBase.
 */
package unnamed

interface SelectableItem : EventBase {
    val isEnabled: Boolean
    val selectedIndex: Int
}

/*
 * Exposes a read-only isActive flag that implementing types report as their active state.
 */
package unnamed

interface Checkable {
    val isActive: Boolean
}

/*
 * Wraps a RemovableEntry, and toString prints it as Removed[entry].
 */
package unnamed

class RemovedState(val value: RemovableEntry) {
    override fun toString(): String {
        return "Removed[$value]"
    }
}

/*
 * Holds a fixed scope paired with an index and value that can be reassigned.
 */
package unnamed

class SlotRecord(
    val scope: ScopeUpdate,
    index: Int,
    value: Any?
) {
    var index: Int = index

    var value: Any? = value
}

/*
 * Mutable drag tracking for a layout: a counter and the last pointer change.
 */
package unnamed

class DragState(val layout: LayoutSpec) {

    var count = 0
    var lastChange: PointerInputChange? = null
}

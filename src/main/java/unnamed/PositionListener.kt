/*
 * A layout change listener that also accepts a position packed in a Long.
 */
package unnamed

interface PositionListener : LayoutChangeListener {

    fun setPosition(position: Long)
}

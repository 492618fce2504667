/*
 * Joins PositionListener and LayoutChangeListener, and gives setPosition and onEvent empty default
 * bodies.
 */
package unnamed

internal interface FrameCallbacks :
    PositionListener,
    LayoutChangeListener {

    override fun setPosition(position: Long) {}

    fun onEvent(event: AudioFileRef) {}
}

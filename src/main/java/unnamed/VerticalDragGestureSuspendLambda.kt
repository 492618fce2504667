/*
 * Suspending pointer handler for one vertical drag: waits for a first down, then for movement past
 * the touch slop, then reports start, the over-slop delta and later drags until end or cancel.
 */
package unnamed

import kotlin.jvm.internal.Ref

class VerticalDragGestureSuspendLambda(
    private val onDragStart: (ChangeEvent) -> Unit,
    private val onVerticalDrag: (PointerInputChange, Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragCancel: () -> Unit
) : suspend (AwaitPointerScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerScope) {
        val down = awaitFirstDown(scope)
        // Receives the distance moved past the touch slop.
        val overSlop = Ref.FloatRef()
        val drag = awaitVerticalSlopOrCancellation(scope, down.id, down.type, TouchSlopCallback(overSlop, 0))
            ?: return
        onDragStart(ChangeEvent(drag.position))
        onVerticalDrag(drag, overSlop.element)
        // A true result means the drag ended normally; false means it was cancelled.
        if (verticalDrag(scope, drag.id, DragChangeCallback(onVerticalDrag, 15))) {
            onDragEnd()
        } else {
            onDragCancel()
        }
    }
}

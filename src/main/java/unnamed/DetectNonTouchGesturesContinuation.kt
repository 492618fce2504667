/*
 * Turns non-touch pointer input into transform events passed to channel: each gesture opens with
 * TransformStart, sends one TransformDelta per event and closes with TransformEnd. Three detectors
 * are checked on every event, with zoom taking priority over pan and pan over scale. Once one
 * detector wins, only it is consulted until it returns null. Each delta is anchored at the average
 * position of the event's pointers.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.isActive
import unnamed.TransformEvent.TransformDelta
import unnamed.TransformEvent.TransformEnd
import unnamed.TransformEvent.TransformStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent

suspend fun AwaitPointerEventScope.detectNonTouchGestures(
    currentContext: CoroutineContext,
    scrollConfig: FlingVelocityProvider,
    channel: ResultListener11<TransformEvent>
) {
    try {
        // Handles gesture after gesture until the given coroutine context is no longer active.
        while (currentContext.isActive) {
            var event: PointerEvent = awaitPointerEvent()
            var zoomOffset = detectZoomOffset(event, scrollConfig)
            var panOffset = event.detectPanOffset()
            var scaleDelta = event.detectScaleDelta()

            // Wait until one of the detectors reports a gesture.
            while (zoomOffset == null && panOffset == null && scaleDelta == null) {
                event = awaitPointerEvent()
                zoomOffset = detectZoomOffset(event, scrollConfig)
                panOffset = event.detectPanOffset()
                scaleDelta = event.detectScaleDelta()
            }

            if (zoomOffset != null) {
                channel.wrap(TransformStart)
                var zoomOffsetValue: Offset = zoomOffset
                do {
                    // The vertical offset is turned into an exponential zoom factor.
                    val zoom = 2f.pow(zoomOffsetValue.y / 545f)
                    // A y of 545 gives zoom 2, -545 gives 0.5 and 0 gives 1, so equal offsets up
                    // and down cancel out.
                    channel.wrap(TransformDelta(event.getMotionEventCentroid(), Offset.Zero, zoom, rotation = 0f))
                    event = awaitPointerEvent()
                    // The event that ends a gesture is not examined again; the outer loop waits
                    // for a fresh one.
                    zoomOffsetValue = detectZoomOffset(event, scrollConfig) ?: break
                } while (true)
            } else if (panOffset != null) {
                channel.wrap(TransformStart)
                var panOffsetValue: Offset = panOffset
                do {
                    channel.wrap(TransformDelta(event.getMotionEventCentroid(), panOffsetValue, zoom = 1f, rotation = 0f))
                    event = awaitPointerEvent()
                    panOffsetValue = event.detectPanOffset() ?: break
                } while (true)
            } else {
                // The wait loop guarantees that one detector is non-null, so this throw only
                // narrows the type.
                var scaleDeltaValue: Float = scaleDelta
                    ?: throw IllegalStateException("One of zoomOffset, panOffset and scaleDelta must be non-null")
                channel.wrap(TransformStart)
                do {
                    channel.wrap(TransformDelta(event.getMotionEventCentroid(), Offset.Zero, scaleDeltaValue, rotation = 0f))
                    event = awaitPointerEvent()
                    scaleDeltaValue = event.detectScaleDelta() ?: break
                } while (true)
            }
            channel.wrap(TransformEnd)
        }
    } catch (e: Throwable) {
        // Any failure, cancellation included, still sends TransformEnd before rethrowing, even
        // when no gesture had started.
        channel.wrap(TransformEnd)
        throw e
    }
}

/**
 * Averages the positions of all changes, so (0,0) and (10,20) give (5,10). With no changes it
 * returns Unspecified instead of dividing by zero.
 */
private fun PointerEvent.getMotionEventCentroid(): Offset {
    var x = 0f
    var y = 0f
    changes.fastForEach { pointerInputChange ->
        x += pointerInputChange.position.x
        y += pointerInputChange.position.y
    }
    val pointerCount = changes.size
    if (pointerCount == 0) return Offset.Unspecified
    return Offset(x = x / pointerCount, y = y / pointerCount)
}

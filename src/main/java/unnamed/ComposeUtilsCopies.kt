package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import kotlinx.coroutines.internal.UndeliveredElementException
import androidx.compose.ui.input.pointer.PointerEvent

// Functions ComposeUtilsKt carried that copy library internals (Compose UI layout, pointer input and
// overscroll, kotlinx.coroutines channel internals, CameraX dynamic ranges), kept apart so the build
// can leave them out.

/**
 * Returns the position of [alignmentLine] in [placeable], placing the child when needed,
 * or [Int.MIN_VALUE] when the line is not provided.
 */
internal fun alignmentLinePosition(
    placeable: androidx.compose.ui.node.f,
    alignmentLine: AlignmentLineKey,
): Int {
    val child = checkNotNull(placeable.M0()) {
        "Child of $placeable cannot be null when calculating alignment line"
    }
    // A value already recorded for the line is returned without placing the child.
    if (placeable.P0().t().containsKey(alignmentLine)) {
        return placeable.P0().t()[alignmentLine] ?: Int.MIN_VALUE
    }
    val positionInChild = child.l0(alignmentLine)
    // Int.MIN_VALUE from the child means the child does not provide this line.
    if (positionInChild == Int.MIN_VALUE) return Int.MIN_VALUE
    val wasPlacingForAlignment = child.n
    val wasShallowPlacing = placeable.o
    // Both flags are raised only around e1() and then restored to their earlier values, so a
    // nested call keeps the outer state.
    child.n = true
    placeable.o = true
    placeable.e1()
    child.n = wasPlacingForAlignment
    placeable.o = wasShallowPlacing
    // R0() is packed: horizontal lines add the low 32 bits, others add the high 32. For (5L shl
    // 32) or 7, that adds 7 or 5.
    return positionInChild + if (alignmentLine is HorizontalAlignmentLineKey) {
        (child.R0() and 0xffffffffL).toInt()
    } else {
        (child.R0() shr 32).toInt()
    }
}

/**
 * Calls [handler] with [element] and reports a resulting failure to [context].
 */
internal fun reportUndeliveredElement(
    handler: (Any?) -> Unit,
    element: Any?,
    context: CoroutineContext2,
) {
    val result = invokeUndeliveredElementHandler(
        handler = handler,
        result = element,
        result2 = null,
    )
    // The result is non-null only when the handler threw. It goes to the context's exception
    // handler and is not thrown here.
    if (result != null) handleCoroutineException(context = context, exception = result)
}

/**
 * Calls [handler] with [result]. A failure is added to [result2] when given,
 * otherwise it is wrapped in a new [UndeliveredElementException].
 */
internal fun invokeUndeliveredElementHandler(
    handler: (Any?) -> Unit,
    result: Any?,
    result2: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        handler.invoke(result)
        return result2
    } catch (handlerException: Throwable) {
        // The identity check keeps one throwable from being both the cause and a suppressed
        // exception. In that case a new exception replaces result2.
        if (result2 != null && result2.cause !== handlerException) {
            result2.addSuppressed(handlerException)
            return result2
        }
        return UndeliveredElementException(
            "Exception in undelivered element handler for $result",
            handlerException
        )
    }
}

/**
 * A fully specified input needs an exact match. Otherwise bitDepth 0 and encoding 0 match
 * anything, and encoding 2 matches any encoding except 1. For example, input encoding 2 matches a
 * type with encoding 3. An empty set gives false. Types after the first match are never checked
 * for being fully specified.
 */
internal fun containsMatchingRange(input: RangeSpec, availableTypes: Set<RangeSpec>): Boolean {
    if (input.isFullySpecified())
        return availableTypes.contains(input);

    var match: RangeSpec? = null;
    for (type in availableTypes) {
        if (!(type.isFullySpecified()))
            throw IllegalArgumentException("Fully specified range is not actually fully specified.");
        if (input.bitDepth != 0 && input.bitDepth != type.bitDepth) continue;
        if (!(type.isFullySpecified()))
            throw IllegalArgumentException("Fully specified range is not actually fully specified.");
        when (input.encoding) {
            0 -> {
                match = type;
                break;
            }

            else -> {
                if ((input.encoding == 2 && type.encoding != 1) || input.encoding == type.encoding) {
                    match = type;
                    break;
                }
            }
        }
    }
    return match != null;
}

internal fun dispatchPointerEvent(
    pointerEvent: PointerEvent,
    offset: Long,
    block: (MotionEvent) -> Unit,
    forceCancel: Boolean,
) {
    val event = pointerEvent.motionEvent
        ?: throw IllegalArgumentException(
            "The PointerEvent receiver cannot have a null MotionEvent."
        )
    // The MotionEvent is changed in place. Its action and location are restored after block, so
    // block sees a cancel and local coordinates only during the call.
    val savedAction = event.action
    if (forceCancel) {
        event.action = MotionEvent.ACTION_CANCEL
    }
    // offset packs the x float bits in the high 32 bits and the y float bits in the low 32.
    event.offsetLocation(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits((offset and 0xffffffffL).toInt()))
    block(event)
    event.offsetLocation(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
    event.action = savedAction
}

internal fun cornerRadiusToString(packed: Long): String {
    // Equal halves print as circular, otherwise as elliptical with both values.
    return if (Float.fromBits((packed shr 32).toInt()) == Float.fromBits((packed and 0xffffffffL).toInt())) {
        "CornerRadius.circular(${formatDecimal(Float.fromBits((packed shr 32).toInt()))})"
    } else {
        "CornerRadius.elliptical(${formatDecimal(Float.fromBits((packed shr 32).toInt()))}, ${formatDecimal(Float.fromBits((packed and 0xffffffffL).toInt()))})"
    }
}

@Composable
@ReadOnlyComposable
internal fun getOverscrollEffectColor(direction: OverscrollDirection): TypedMarker3 {
    val config = LocalOverscrollConfig.current
    // START and END are read as their own entries. No layout direction maps them to LEFT or RIGHT.
    return when (direction) {
        OverscrollDirection.TOP -> config.top
        OverscrollDirection.BOTTOM -> config.bottom
        OverscrollDirection.LEFT -> config.left
        OverscrollDirection.RIGHT -> config.right
        OverscrollDirection.END -> config.end
        OverscrollDirection.START -> config.start
    }
}

/*
 * Compose pieces for a rectangle selection editor over Bounds values. RECT_CONVERTER lets
 * rememberRect animate or snap a rect by its four edges. DrawSelectionHandles draws a draggable
 * handle at a point and reports drag deltas, cornerAnchor gives that point for each DragHandle,
 * and containsPoint hit-tests an offset. FrameButton draws a bordered, clickable frame with the
 * optional background reference image.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.daltarel.freepik.R
import kotlin.math.roundToInt

/**
 * The four corner handles in clockwise order from top-left; side handles such as TOP are not
 * included.
 */
val CORNERS = listOf(
    DragHandle.TOP_LEFT,
    DragHandle.TOP_RIGHT,
    DragHandle.BOTTOM_RIGHT,
    DragHandle.BOTTOM_LEFT
)

/**
 * The vector holds edges rather than a size: the vector (10, 20, 40, 60) converts back to
 * Bounds(10, 20, 30, 40).
 */
val RECT_CONVERTER = TwoWayConverter<Bounds, AnimationVector4D>(
    convertToVector = { AnimationVector4D(it.left, it.top, it.right(), it.bottom()) },
    // Bounds keeps its size, so the width and height come back from the packed edges.
    convertFromVector = { Bounds(it.v1, it.v2, it.v3 - it.v1, it.v4 - it.v2) }
)

@Composable
fun FrameButton(
    state: ImageEditorViewModel.UiState,
    onClick: (ImageEditorViewModel.UiState) -> Unit,
    modifier: Modifier
) {
    // With no reference image, only the border and the click area are drawn.
    val styleImageUrl = state.backgroundReferenceImage?.imageUrl
    val borderColor = colorResource(R.color.mc_outline_border)

    BoxWithConstraints(
        modifier = modifier.fillMaxSize().drawBehind {
            // A hairline stroke is drawn one pixel wide whatever the density.
            drawRect(color = borderColor, style = Stroke(width = Stroke.HairlineWidth))
        }
    ) {
        if (styleImageUrl != null) {
            AsyncImage(
                model = styleImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
        // This box is declared after the image, so it sits on top and takes clicks for the whole
        // frame. It passes the state from this composition.
        Box(Modifier.matchParentSize().clickable { onClick(state) })
    }
}

@Composable
fun DrawSelectionHandles(x: Float, y: Float, color: Color, onStart: () -> Unit, onEnd: () -> Unit, onDrag: (Offset) -> Unit) {
    // The handle size is turned into pixels for the offset. At density 2, 32.dp is 64px, so a
    // handle at x = 100 starts at 68.
    val handleSizePx = with(LocalDensity.current) { 32.dp.toPx() }
    Box(
        modifier = Modifier
            // Centers the touch area on the handle position
            .offset { IntOffset((x - handleSizePx / 2).roundToInt(), (y - handleSizePx / 2).roundToInt()) }
            .size(32.dp)
            .pointerInput(Unit) {
                // A cancelled drag also calls onEnd, so onEnd follows each onStart.
                detectDragGestures(
                    onDragStart = { onStart() },
                    onDragEnd = { onEnd() },
                    onDragCancel = { onEnd() },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        onDrag(dragAmount)
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The visible 12dp square is centered inside the 32dp touch area.
        Box(Modifier.size(12.dp).clip(RoundedCornerShape(2.dp)).background(color))
    }
}

@Composable
fun rememberRect(rect: Bounds, animate: Boolean): Bounds {
    // Remembered with no key, so the Animatable starts from the first rect and follows later rects
    // only through the effect.
    val animatable = remember { Animatable(rect, RECT_CONVERTER) }
    val currentRect by rememberUpdatedState(rect)
    // Keyed on rect and animate. The effect reruns when either changes and reads the latest rect at
    // that moment.
    LaunchedEffect(rect, animate) {
        if (animate) animatable.animateTo(currentRect) else animatable.snapTo(currentRect)
    }
    // Reading the value during composition makes the caller recompose on each animation frame.
    return animatable.value
}

fun Bounds.containsPoint(offset: Offset): Boolean {
    // Both ranges are inclusive, so a point on an edge counts as inside. A rect with negative
    // width or height gives an empty range, so no point is inside it.
    return offset.x in left..right() && offset.y in top..bottom()
}

/** Anchor point of a handle on the rect, as (x, y). */
fun cornerAnchor(handle: DragHandle, rect: Bounds): Pair<Float, Float> = when (handle) {
    DragHandle.TOP_LEFT -> Pair(rect.left, rect.top)
    // Side handles sit at the midpoint of their edge, using centerX or centerY.
    DragHandle.TOP -> Pair(rect.centerX(), rect.top)
    DragHandle.TOP_RIGHT -> Pair(rect.right(), rect.top)
    DragHandle.RIGHT -> Pair(rect.right(), rect.centerY())
    DragHandle.BOTTOM_RIGHT -> Pair(rect.right(), rect.bottom())
    DragHandle.BOTTOM -> Pair(rect.centerX(), rect.bottom())
    DragHandle.BOTTOM_LEFT -> Pair(rect.left, rect.bottom())
    DragHandle.LEFT -> Pair(rect.left, rect.centerY())
}

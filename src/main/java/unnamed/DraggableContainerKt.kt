/*
 * Wraps content in a clipped box that can be pinch-zoomed and panned and can react to taps and to
 * vertical drags. Scale is kept at 1 or more, and the pan offset is kept within the limits the
 * scale allows. The scale and offset are applied only at draw time, so the layout size does not
 * change. A vertical drag calls onDrag only when the content is not zoomed and the net drag is
 * past 48 dp.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun PointerOverlay(
    modifier: Modifier,
    key: Any?,
    onTap: (() -> Unit)?,
    onDrag: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // Scale and offset go back to 1 and zero whenever key changes. Size is not keyed because it
    // follows the measured box.
    var scale by remember(key) { mutableFloatStateOf(1f) }
    var offset by remember(key) { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize.Zero) }

    // Zoom multiplies the scale but never lets it fall below 1. The rotation value is ignored.
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceAtLeast(1f)
        // Keep the zoomed content inside the container bounds
        val maxX = size.width * (scale - 1f) / 2f
        val maxY = size.height * (scale - 1f) / 2f
        // For a 400 px wide box at scale 1.5, maxX is 400 × 0.5 / 2 = 100, so the offset stays
        // within ±100 px. At scale 1 both limits are 0, so the content cannot move.
        offset = Offset(
            (offset.x + panChange.x).coerceIn(-maxX, maxX),
            (offset.y + panChange.y).coerceIn(-maxY, maxY)
        )
    }
    // This has the same key as scale, so it reads the scale state that belongs to the current key.
    val isZoomed by remember(key) { derivedStateOf { scale > 1f } }
    val dragThreshold = with(LocalDensity.current) { 48.dp.toPx() }

    Box(
        modifier = modifier
            .clipToBounds()
            .onSizeChanged { size = it }
            .then(
                if (onTap == null) {
                    Modifier
                } else {
                    Modifier.pointerInput(onTap) {
                        detectTapGestures(onTap = { onTap() })
                    }
                }
            )
            .then(
                if (onDrag == null) {
                    Modifier
                } else {
                    // Because isZoomed is a key, the gesture block restarts when zooming starts or
                    // ends.
                    Modifier.pointerInput(isZoomed, onDrag) {
                        // The drag amounts are added with their signs, so only a net downward drag
                        // past the threshold fires onDrag. For example, 60 dp down and then 20 dp
                        // up gives 40 dp, which does nothing.
                        var totalDrag = 0f
                        detectVerticalDragGestures(
                            onDragStart = { totalDrag = 0f },
                            onDragEnd = { if (!isZoomed && totalDrag > dragThreshold) onDrag() }
                        ) { _, dragAmount -> totalDrag += dragAmount }
                    }
                }
            )
            .transformable(transformState, canPan = { scale > 1f })
            .graphicsLayer {
                // These values are applied inside the clipToBounds added earlier, so any zoomed
                // content that spills past the box is cut off.
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            }

    ) {
        content()
    }
}

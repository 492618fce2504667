/*
 * Draws a pill-style segmented control. SegmentList turns options into labels. SegmentedRow lays
 * the segments out in a rounded panel and moves a highlight pill under the selected one. Each
 * segment reports its bounds through onGloballyPositioned into a state map. The selected entry's
 * bounds drive a LaunchedEffect that snaps the pill on first placement and animates it afterwards.
 * SegmentIndicator reads the animated offset and width through lambdas during layout.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SegmentList(
    items: List<SegmentOption>,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
) {
    // indexOfFirst gives -1 when nothing is selected; no bounds are stored under -1, so no pill is
    // drawn. If several options are selected, the first one wins.
    val selectedIndex = items.indexOfFirst { it.selected }
    SegmentedRow(
        count = items.size,
        selectedIndex = selectedIndex,
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
    ) { index, itemModifier ->
        SegmentLabel(
            option = items[index],
            horizontalPadding = 16f,
            fontSize = 14.sp,
            modifier = if (fillWidth) itemModifier.weight(1f) else itemModifier,
        )
    }
}

@Composable
fun SegmentedRow(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier,
    height: Float = 38f,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    fillWidth: Boolean = false,
    content: @Composable RowScope.(index: Int, modifier: Modifier) -> Unit,
) {
    // bounds of each segment, reported by the segments themselves
    val segmentBounds = remember { mutableStateMapOf<Int, Rect>() }
    // Reading the state map subscribes this composable to that entry; it stays null until the
    // selected segment has been laid out.
    val selectedBounds = segmentBounds[selectedIndex]
    val indicatorOffset = remember { Animatable(0f) }
    val indicatorWidth = remember { Animatable(0f) }
    val indicatorPlaced = remember { mutableStateOf(false) }

    // Keyed on the bounds, so a new selection or a resize restarts the effect and cancels any
    // animation still running.
    LaunchedEffect(selectedBounds) {
        if (selectedBounds == null) return@LaunchedEffect
        // The first placement snaps so the pill doesn't slide in from 0; later changes animate.
        if (indicatorPlaced.value) {
            // The offset animates in a child coroutine so it runs alongside the width animation
            // rather than before it.
            launch { indicatorOffset.animateTo(selectedBounds.left) }
            indicatorWidth.animateTo(selectedBounds.width)
        } else {
            indicatorOffset.snapTo(selectedBounds.left)
            indicatorWidth.snapTo(selectedBounds.width)
            indicatorPlaced.value = true
        }
    }

    // The 3dp padding insets both the indicator and the Row from the same origin. This lets
    // boundsInParent from the Row line up with the indicator's offset.
    Box(
        modifier = modifier
            .height(height.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.mc_surface_panel))
            .padding(3.dp),
    ) {
        if (selectedBounds != null) {
            // Placed before the Row so the pill draws behind the labels.
            SegmentIndicator(
                offset = { indicatorOffset.value },
                width = { indicatorWidth.value },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember(index) keeps one callback per index across recompositions, so the modifier
            // passed to content stays stable.
            repeat(count) { index ->
                val onPositioned = remember(index) {
                    { coordinates: LayoutCoordinates -> segmentBounds[index] = coordinates.boundsInParent() }
                }
                // content must apply this modifier to its segment; otherwise that segment never
                // reports bounds and the pill never appears under it.
                content(index, Modifier.onGloballyPositioned(onPositioned))
            }
        }
    }
}

@Composable
fun SegmentLabel(
    option: SegmentOption,
    horizontalPadding: Float,
    fontSize: TextUnit,
    modifier: Modifier,
) {
    // The text colour fades over 260 ms between foreground_1 when selected and foreground_3
    // otherwise.
    val labelColor = animateColorAsState(
        targetValue =
            colorResource(
                if (option.selected) {
                    R.color.mc_text_foreground_1
                } else {
                    R.color.mc_text_foreground_3
                },
            ),
        animationSpec = tween(260),
        label = "segmentLabelColor",
    )
    // The clip comes before clickable so the touch feedback is rounded, and the padding comes
    // after it so the padded area is clickable too.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(CircleShape)
            .clickable(onClick = option.onClick)
            .padding(horizontal = horizontalPadding.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = option.label,
            color = labelColor.value,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTextStyles.segmentLabel.copy(
                fontSize = fontSize,
                fontWeight = if (option.selected) FontWeight.Bold else FontWeight.Normal,
            ),
        )
    }
}

@Composable
fun SegmentIndicator(
    offset: () -> Float,
    width: () -> Float,
) {
    // The offset lambda is read in the placement phase, so each animation frame moves the pill
    // without recomposition.
    Box(
        modifier = Modifier
            .offset { IntOffset(offset().roundToInt(), 0) }
            .layout { measurable, constraints ->
                val indicatorWidth = width().roundToInt()
                // Setting min and max to the same value forces the animated width exactly; for
                // example, 87.6 rounds to 88 px.
                val placeable = measurable.measure(
                    constraints.copy(minWidth = indicatorWidth, maxWidth = indicatorWidth),
                )
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .fillMaxHeight()
            .clip(CircleShape)
            .background(colorResource(R.color.mc_surface_card)),
    )
}

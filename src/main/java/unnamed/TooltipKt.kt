/*
 * Composables for a tooltip. TooltipBox wires the anchor content and the tooltip body into a
 * PopupLayout. SegmentedLabel draws the tooltip container as a flat surface.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

val DEFAULT_PADDING = EdgeInsets(8.dp, 4.dp, 8.dp, 4.dp)

/**
 * The anchor content is wrapped with anchorState, and the popup body is animated with a transition
 * derived from position's target. Both lambdas are then handed to PopupLayout together with the
 * tooltip state.
 */
@Composable
fun TooltipBox(
    tooltipState: TooltipPositionProvider,
    text: ComposableLambdaWrapper,
    position: SheetController,
    modifier: Modifier,
    focusable: Boolean,
    content: ComposableLambdaWrapper,
) {
    val transition = position.transitionTarget.rememberDeferredAnimation("tooltip transition")
    // Remembered so the anchor value survives recomposition; it starts out null.
    val anchorState = remember { mutableStateOf<Any?>(null) }
    val positionState = remember { TooltipPositionState() }

    val anchoredContent: ComposableLambdaWrapper = { TooltipAnchor(anchorState, content) }

    val tooltipPopupContent: ComposableLambdaWrapper = { TooltipFromContentContainer(transition, text, positionState) }

    PopupLayout(
        tooltipState,
        tooltipPopupContent,
        position,
        anchoredContent,
    )
}

/**
 * Draws content inside a surface whose elevation and shadow are both zero. Shape and colors
 * default to the tooltip tokens, and the colors are passed as Long values.
 */
@Composable
fun SegmentedLabel(
    label: TooltipAnchorScope,
    modifier: Modifier = Modifier,
    width: Float = TooltipDimensions.width,
    shape: OutlineCreator = shapeFor(TooltipTokens.ContainerShape),
    contentColor: Long = colorFor(TooltipTokens.ContentColor),
    containerColor: Long = colorFor(TooltipTokens.ContainerColor),
    content: ComposableLambdaWrapper,
) {
    ContainerSurface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        elevation = 0f,
        shadowElevation = 0f,
    ) {
        TooltipContent(width, contentColor, content)
    }
}

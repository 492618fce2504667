/*
 * Draws a dropdown menu surface whose scale and alpha follow an expand transition, plus a
 * composable for one menu row. DropDownMenu drives two float animations from expandedState. It
 * applies them, with the shared transform origin, in a graphics layer on a Surface that hosts the
 * scrolling content column. SheetContent is one clickable row that sets size limits, text style
 * and content color for its content.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DropDownMenu(
    modifier: Modifier,
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit
) {

    val transition = rememberTransition(expandedState, label = "DropDownMenu")
    val scaleSpec = MaterialTheme.motionScheme.fastSpatialSpec<Float>()
    val alphaSpec = MaterialTheme.motionScheme.fastEffectsSpec<Float>()
    // The expanded state targets full size and the collapsed state 80%, so opening grows the menu
    // from 0.8 to 1 around the transform origin.
    val fadeScale = transition.animateFloat(transitionSpec = { scaleSpec }) { expanded ->
        if (expanded) 1f else 0.8f
    }
    // Alpha goes from 0 to 1 on open and uses the effects spec rather than the spatial one.
    val fadeAlpha = transition.animateFloat(transitionSpec = { alphaSpec }) { expanded ->
        if (expanded) 1f else 0f
    }

    val isInspecting = LocalInspectionMode.current

    // The lambda runs in the layer phase, so reading the animated values here updates the layer
    // each frame without recomposing; it is rebuilt only when one of its keys changes.
    val transitionEffect: GraphicsLayerScope.() -> Unit =
        remember(isInspecting, expandedState, fadeScale, fadeAlpha) {
            {
                // In inspection mode the settled state is drawn instead of the running animation.
                val expanded = expandedState.targetState
                scaleX = if (isInspecting) (if (expanded) 1f else 0.8f) else fadeScale.value
                scaleY = scaleX
                alpha = if (isInspecting) (if (expanded) 1f else 0f) else fadeAlpha.value
                // The origin is read from transformOriginState on each layer update, so a new
                // value moves the scaling pivot on the next frame.
                transformOrigin = transformOriginState.value
            }
        }

    val menuModifier = Modifier.graphicsLayer(transitionEffect)

    Surface(
        modifier = menuModifier,
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = shadowElevation,
        border = null
    ) {
        // The caller's modifier is applied to this inner column, not to the Surface, and gains
        // vertical scrolling from scrollState.
        Column(modifier = modifier.verticalScroll(scrollState), content = content)
    }
}

@Composable
fun SheetContent(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: PaddingValues,
) {
    // Width is clamped between 112 and 280 dp and height is at least 48 dp, then contentPadding is
    // applied inside those bounds; clicks are ignored while enabled is false.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = true),
                enabled = enabled,
                onClick = onClick
            )
            .fillMaxWidth()
            .sizeIn(minWidth = 112.dp, minHeight = 48.dp, maxWidth = 280.dp)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            // Disabled rows get colors.disabledTextColor, which content inherits through
            // LocalContentColor.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) colors.textColor else colors.disabledTextColor
            ) {
                content()
            }
        }
    }
}

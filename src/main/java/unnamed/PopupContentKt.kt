/*
 * Hosts composable content in a separate popup layout bound to the current view. PopupContent
 * builds that layout once per view and density, composes the caller's content inside it, shows it
 * while in composition, dismisses it on disposal, and pushes fresh parameters after each
 * recomposition. isLightColor runs each RGB channel through the color space's transfer function,
 * weights the results into a luminance value and compares it with 0.5.
 */
package unnamed

import java.util.UUID
import androidx.compose.runtime.Composable

@Composable
fun PopupContent(
    onDismissRequest: () -> Unit,
    color: Long,
    settings: PopupSettings,
    behavior: PopupBehavior,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same popup identifier when the activity is recreated.
    val popupId = rememberSaveable { UUID.randomUUID() }
    val scope = rememberCoroutineScope()
    // Keyed only on view and density. Changes to the dismiss callback, settings, color or layout
    // direction reach the existing layout through updateParameters rather than rebuilding it.
    // Behavior and scope stay as they were when the layout was created.
    val popupLayout = remember(view, density) {
        PopupHostLayout(
            onDismissRequest,
            settings,
            color,
            view,
            layoutDirection,
            density,
            popupId,
            behavior,
            scope
        ).also {
            val contentView = it.contentView
            // The parent context is set before createComposition so the popup inherits the
            // caller's composition locals.
            contentView.setParentCompositionContext(parentComposition)
            // Reads currentContent on each invocation, so a new content lambda is composed without
            // recreating the popup.
            contentView.content.value = { currentContent.value() }
            contentView.shouldCreateComposition = true
            contentView.createComposition()
        }
    }
    DisposableEffect(popupLayout) {
        popupLayout.show()
        onDispose { popupLayout.dismiss() }
    }
    SideEffect {
        popupLayout.updateParameters(onDismissRequest, settings, color, layoutDirection)
    }
}

fun isLightColor(color: Long): Boolean {
    if (color != ColorValue.Transparent) {
        val colorSpace = ColorValue.getColorSpace(color)
        // The color space has to use the RGB color model
        if (!ColorModelKind.isSame(colorSpace.model, 12884901888L)) {
            failPrecondition(
                "The specified color must be encoded in an RGB color space. The supplied color space is " +
                    ColorModelKind.describe(colorSpace.model)
            )
        }
        val transferFunction = (colorSpace as RgbColorSpace).transferFunction
        val red = transferFunction.apply(ColorValue.getRed(color).toDouble())
        val green = transferFunction.apply(ColorValue.getGreen(color).toDouble())
        var luminance = (transferFunction.apply(ColorValue.getBlue(color).toDouble()) * 0.0722 +
            (green * 0.7152 + red * 0.2126)).toFloat()
        if (luminance < 0f) {
            luminance = 0f
        }
        // Returns true when the luminance, clamped to 0..1, is at or below 0.5. A fully
        // transparent color skips the check and yields false.
        if ((if (luminance > 1f) 1f else luminance) <= 0.5f) {
            return true
        }
    }
    return false
}

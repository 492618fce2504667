/*
 * Shows composable content in a separate popup layout tied to the caller's composition, and checks
 * whether a view's window is marked secure. Popup builds its layout once and shows it on entering
 * composition. It dismisses the layout on leaving, refreshes it after each recomposition and
 * repositions it when the positioner changes. A zero-size layout reports the parent's coordinates.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/** Tag handed to every popup layout created below. */
val LocalTag = staticCompositionLocalOf<String?> { null }

/** Flag handed to every popup layout created below. */
val LocalBoolean = staticCompositionLocalOf { false }

fun isSecureWindow(view: View): Boolean {
    // Returns false when the root view's params are not window layout params.
    val params = view.rootView.layoutParams as? WindowManager.LayoutParams ?: return false
    // Infix and binds tighter than !=, so this masks the flags and tests the secure bit.
    return params.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
}

/** Shows [content] in its own popup layout, placed by [positioner]. */
@Composable
fun Popup(
    positioner: PopupPositioner,
    onDismissRequest: (() -> Unit)? = null,
    options: PopupOptions,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val testTag = LocalTag.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // The content lambda is installed only once below, so reading through this state makes it
    // render the latest content.
    val currentContent by rememberUpdatedState(content)
    val popupId = rememberSaveable { UUID.randomUUID() }
    val flag = LocalBoolean.current
    // Created once with no keys, so view, density, popup ID and flag stay as first seen. Later
    // callbacks, options, tag and positioner reach it through the effects below.
    val popupLayout = remember {
        PopupLayoutView(
            onDismissRequest,
            options,
            testTag,
            view,
            density,
            positioner,
            popupId,
            flag
        ).apply {
            setContent(parentComposition) {
                PopupContent(this@apply) { currentContent() }
            }
        }
    }

    DisposableEffect(popupLayout) {
        popupLayout.show()
        popupLayout.update(onDismissRequest, options, testTag, layoutDirection)
        onDispose { popupLayout.dismiss() }
    }

    // Runs after every successful recomposition, so the popup holds the current callback, options,
    // tag and direction.
    SideEffect {
        popupLayout.update(onDismissRequest, options, testTag, layoutDirection)
    }

    DisposableEffect(positioner) {
        popupLayout.positioner = positioner
        popupLayout.updatePosition()
        onDispose {}
    }

    LaunchedEffect(popupLayout) {
        popupLayout.trackPosition()
    }

    // Zero-sized anchor that reports where the popup's parent sits.
    Layout(
        modifier = Modifier.onGloballyPositioned { popupLayout.updateParentCoordinates(it) }
    ) { _, _ ->
        popupLayout.parentLayoutDirection = layoutDirection
        layout(0, 0) {}
    }
}

/** Shows [content] in a popup shifted by [offset]. */
@Composable
fun OffsetPopup(
    offset: Long,
    onDismissRequest: (() -> Unit)?,
    options: PopupOptions,
    content: @Composable () -> Unit
) {
    // Builds a new positioner, and so reruns Popup's repositioning effect, only when the flags or
    // the offset change.
    val positioner = remember(options.flags, offset, null) { OffsetPositioner(offset) }
    Popup(positioner, onDismissRequest, options, content)
}

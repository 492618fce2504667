/*
 * Shows a popup tooltip for anchor content, driven by a shared SheetController. TooltipContent
 * owns the anchorFocused flag and a coroutine scope. It composes TooltipBox only while the
 * controller is visible and always composes the anchor through TooltipText. The anchor opens the
 * tooltip on long press, accessibility click or anchor tap. It closes the tooltip on a plain tap
 * or when the anchor loses focus, and the popup closes it on a dismiss request.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TooltipContent(
    positionProvider: PopupPositionProvider,
    tooltip: @Composable () -> Unit,
    tooltipState: SheetController,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Shared between the anchor and the popup so that a popup dismiss request is ignored while the
    // anchor holds focus.
    val anchorFocused = remember { mutableStateOf(false) }
    Box {
        if (tooltipState.isVisible) {
            TooltipBox(
                positionProvider = positionProvider,
                tooltipState = tooltipState,
                coroutineScope = coroutineScope,
                focusable = false,
                anchorFocused = anchorFocused,
                tooltip = tooltip,
            )
        }
        TooltipText(
            tooltipState = tooltipState,
            anchorFocused = anchorFocused,
            content = content,
        )
    }
    // Keyed on the controller, so leaving composition, or switching to a different controller,
    // dismisses the old one.
    DisposableEffect(tooltipState) {
        onDispose { tooltipState.dismiss() }
    }
}

@Composable
fun TooltipBox(
    positionProvider: PopupPositionProvider,
    tooltipState: SheetController,
    coroutineScope: CoroutineScope,
    focusable: Boolean,
    anchorFocused: MutableState<Boolean>,
    tooltip: @Composable () -> Unit,
) {
    val tooltipMessage = stringResource(R.string.tooltip_description)
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = {
            if (tooltipState.isVisible && !anchorFocused.value) {
                coroutineScope.launch { tooltipState.dismiss() }
            }
        },
        properties = PopupProperties(focusable = focusable),
    ) {
        Box(Modifier.semantics { contentDescription = tooltipMessage }) {
            tooltip()
        }
    }
}

@Composable
fun TooltipText(
    tooltipState: SheetController,
    anchorFocused: MutableState<Boolean>,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val tooltipLabel = stringResource(R.string.tooltip_label)
    Box(
        Modifier
            .pointerInput(tooltipState) {
                detectTapGestures(onLongPress = { tooltipState.show() })
            }
            .pointerInput(tooltipState) {
                detectTapGestures(onTap = { tooltipState.dismiss() })
            }
            .clearAndSetSemantics {
                contentDescription = tooltipLabel
                onClick {
                    coroutineScope.launch { tooltipState.show() }
                    true
                }
            }
            .onAnchorTap { coroutineScope.launch { tooltipState.show() } }
            .onAnchorFocusChanged { focused ->
                anchorFocused.value = focused
                // Losing focus hides the tooltip right away; gaining focus only records the flag.
                if (!focused) tooltipState.dismiss()
            }
    ) {
        content()
    }
}

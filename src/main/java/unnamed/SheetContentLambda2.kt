/*
 * Acts as the composable body of a modal bottom sheet: a full-size box holding a scrim and then
 * the sheet content over it. The scrim shows whenever the sheet's target value isn't Hidden, and
 * outside clicks dismiss it only if the sheet properties allow that. Every constructor value is
 * passed through unchanged to ModalBottomSheetContent, together with a fixed 0.dp. Instances are
 * invoked like a plain composable lambda.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetContentLambda2(
    private val contentColor: Color,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
    private val sheetColors: ModalBottomSheetProperties,
    private val progressAnimation: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val progressListener: (Float) -> Unit,
    private val modifier: Modifier,
    private val elevation: Dp,
    private val isVisible: Boolean,
    private val shape: Shape,
    private val enterDuration: Color,
    private val exitDuration: Color,
    private val leadingContent: @Composable () -> Unit,
    private val trailingContent: @Composable () -> WindowInsets,
    private val overlay: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // imePadding keeps the scrim and sheet above the keyboard, and isTraversalGroup makes
        // accessibility traverse them as one group.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .semantics { isTraversalGroup = true },
        ) {
            // Drawn first so it lies beneath the sheet. It uses targetValue rather than the
            // current value, so it reacts as soon as a show or hide starts.
            Scrim(
                contentColor,
                onDismiss,
                sheetState.targetValue != SheetValue.Hidden,
                sheetColors.shouldDismissOnClickOutside,
            )
            // All arguments are positional, so their order must match ModalBottomSheetContent's
            // parameter list exactly.
            ModalBottomSheetContent(
                progressAnimation,
                scope,
                onDismiss,
                progressListener,
                modifier,
                sheetState,
                elevation,
                isVisible,
                shape,
                enterDuration,
                exitDuration,
                0.dp,
                leadingContent,
                trailingContent,
                overlay,
            )
        }
    }
}

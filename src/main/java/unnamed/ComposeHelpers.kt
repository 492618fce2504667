/*
 * Wraps composable content in a Box and provides a ViewStateHolder to it through
 * LocalComposeViewState. Screen only forwards to Content. rememberViewState ties the holder to the
 * current View, attaches it when it enters composition and detaches it on dispose.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

internal object ComposeHelpers {
    @Composable
    fun Screen(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        Content(modifier = modifier, content = content)
    }

    @Composable
    fun Content(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        val context = remember { mutableStateOf<Any?>(null) }
        // This callback is given to the holder and clears the remembered context state. remember
        // keeps the same lambda across recompositions.
        val onDismiss = remember { { context.value = null } }

        val contextView = rememberViewState(onDismiss)

        CompositionLocalProvider(
            LocalComposeViewState provides contextView
        ) {
            Box(modifier = modifier) {
                content()
            }
        }
    }

    @Composable
    fun rememberViewState(
        config: () -> Unit
    ): ViewStateHolder {
        val contextView = LocalView.current
        // The holder is keyed on the View, so a new View creates a new holder, and the effect
        // below detaches the old holder before it attaches the new one.
        val viewState = remember(contextView) { ViewStateHolder(contextView, null, config) }

        DisposableEffect(viewState) {
            viewState.attach()
            onDispose { viewState.detach() }
        }

        return viewState
    }
}

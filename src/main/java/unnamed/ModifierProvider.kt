/*
 * Builds a modifier that applies an EventChannel with the theme, then appends a ProviderModifier
 * carrying the enabled flag, click pair and animation callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ModifierProvider(
    private val theme: Theme,
    private val enabled: Boolean,
    private val onClick: Pair<() -> Unit, String>,
    private val supportAnimation: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one channel across recompositions, so applyTo and ProviderModifier share
        // the same instance.
        val eventChannel = remember { EventChannel() }
        return modifier.applyTo(eventChannel, theme)
            .then(
                ProviderModifier(
                    enabled,
                    eventChannel,
                    null,
                    onClick,
                    supportAnimation
                )
            )
    }
}

/*
 * Adds a Transition extension that shows or hides content by applying visible to the transition's
 * state; enter and exit default to combined StateFactoryUtils transitions.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun <T> Transition<T>.AnimatedVisibility(
    visible: (T) -> Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = StateFactoryUtils.fadeIn() + StateFactoryUtils.expandIn(),
    exit: ExitTransition = StateFactoryUtils.shrinkOut() + StateFactoryUtils.fadeOut(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Passes everything to AnimatedVisibilityComposable, rewrapping content so it runs with the
    // AnimatedVisibilityScope receiver supplied there.
    AnimatedVisibilityComposable(this, visible, modifier, enter, exit) { content() }
}

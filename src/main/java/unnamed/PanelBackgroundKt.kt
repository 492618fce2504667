/*
 * Draws a rectangle filled with the panel surface color. Inside it, a ProgressLabel gets the panel
 * and card colors plus a value that animates from 0 to 1 in 1300 ms tweens, repeated by
 * createRepeatableSpec.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.daltarel.freepik.R

@Composable
fun AnimatedPanelBackground(modifier: Modifier) {
    // from serves twice: as the Surface background and as ProgressLabel's first color.
    val from = BackgroundElevation.resolveThemeColor(resId = R.color.mc_surface_panel)
    val to = BackgroundElevation.resolveThemeColor(resId = R.color.mc_surface_card)

    val animationState = rememberAnimationState()
    val value =
        animationState.rememberAnimatedValue(
            initialValue = 0F,
            targetValue = 1F,
            animationSpec =
                createRepeatableSpec(
                    animationSpec = createTweenSpec(duration = 1_300, easing = uq3.d),
                ),
        )
    Surface(
        modifier =
            modifier.background(
                color = from,
                shape = RectangleShape,
            ),
    ) {
        ProgressLabel(from, to, value.value)
    }
}

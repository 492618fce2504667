package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** Default spring used to animate colors. */
val defaultAnimationSpec = spring<Color>()

/**
 * The color is interpolated in its own color space. A new target in the same space reuses the
 * converter.
 */
@Composable
fun rememberAnimatedColor(
    color: Color,
    animationSpec: AnimationSpec<Color> = defaultAnimationSpec,
    label: String = "ColorAnimation"
): State<Color> {
    // The converter depends only on the color space, so it is rebuilt when that changes.
    val converter = remember(color.colorSpace) {
        (Color.VectorConverter)(color.colorSpace)
    }

    // A new color retargets the running animation instead of restarting it. label only names the
    // animation in tooling.
    return animateValueAsState(color, converter, animationSpec, label = label)
}

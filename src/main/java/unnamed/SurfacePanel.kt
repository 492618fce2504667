/*
 * Draws a panel filled with the panel surface color and overlaid with a horizontal gradient. The
 * gradient's highlight-color stop sweeps across the width as an endlessly repeating animation
 * drives its position from 0 to 1.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.daltarel.freepik.R

@Composable
fun SurfacePanel(mod: Modifier) {
    val surface = colorResource(R.color.mc_surface_panel)
    val highlight = colorResource(R.color.mc_surface_card)
    // Progress from 0 to 1, restarting every 1300 ms.
    val progress = rememberInfiniteTransition().animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(durationMillis = 1300, easing = v04.d)),
    )
    Box(modifier = mod.background(surface, xaa.a)) {
        // The overlay matches the parent's size, so the moving highlight spans the whole panel;
        // for example, at progress 0.5 the highlight sits at mid-width.
        Box(
            Modifier
                .matchParentSize()
                .background(Brush.horizontalGradient(0f to surface, progress.value to highlight, 1f to surface)),
        )
    }
}

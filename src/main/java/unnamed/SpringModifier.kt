/*
 * Animates size changes of the content with a medium-low stiffness spring, anchored at the top
 * start. The animation settles once each dimension is within one pixel of its target.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

public fun Modifier.springModifier(): Modifier {
    val spec = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntSize(1, 1)
    )
    return this.animateContentSize(
        animationSpec = spec,
        alignment = Alignment.TopStart,
        finishedListener = null
    )
}

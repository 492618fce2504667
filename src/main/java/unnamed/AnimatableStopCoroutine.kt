/*
 * Adds a suspending helper on Animatable that only delegates to endAnimation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

internal suspend fun Animatable<Any, AnimationVector>.stopAnimatable() {
    endAnimation()
}

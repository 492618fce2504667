package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring

/**
 * Always returns a default spring, whatever the transition state.
 */
val AnimationSpecFactory: (TransitionState) -> FiniteAnimationSpec<Float> = { spring() }

/*
 * An enter transition that carries the given transition data unchanged.
 */
package unnamed

import androidx.compose.animation.EnterTransition

class StaticStateHolder(
    override val data: TransitionData
) : EnterTransition()

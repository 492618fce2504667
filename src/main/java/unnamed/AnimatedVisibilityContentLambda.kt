/*
 * Rebuilds an AnimatedVisibilityImpl call from the values captured at construction, so the same
 * call can run again from a composer as a two-argument function; the arity 2 passed to Lambda
 * matches Function2.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

class AnimatedVisibilityContentLambda(

    private val transition: LiveDataSource<Any?>,
    private val visible: OneArgFunction<Any?, Boolean>,
    private val modifier: ComposeModifier,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,

    ): Lambda<Unit>(2),

    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of the captured changed flags is set before they go through
        // updateChangedFlags; all other captured values are passed on unchanged.
        AnimatedVisibilityImpl(transition, visible, modifier, enter, exit, content, composer, updateChangedFlags(changed or 0b1), default)
    }
}

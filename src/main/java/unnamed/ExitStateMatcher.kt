/*
 * Matches only when both the current and target states are PostExit and the exit transition's data
 * does not hold.
 */
package unnamed

import androidx.compose.animation.ExitTransition

class ExitStateMatcher(private val exit: ExitTransition) :
    Function2<EnterExitState, EnterExitState, Boolean> {

    override fun invoke(
        state: EnterExitState,
        goal: EnterExitState
    ): Boolean {
        return state == EnterExitState.PostExit &&
                goal == EnterExitState.PostExit &&
                !exit.data.hold
    }
}

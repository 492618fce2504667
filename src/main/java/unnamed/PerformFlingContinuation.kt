package unnamed

import androidx.compose.ui.unit.Velocity

/**
 * Dispatches the pre-fling, runs the fling and dispatches the post-fling,
 * returning the part of [Velocity] that was consumed.
 */
internal class PerformFlingContinuation(val scrollingLogic: ScrollingLogic) {

    suspend operator fun invoke(velocity: Velocity): Velocity {
        // The parent gets the first share through pre-fling, and only the rest drives this fling.
        val available = velocity - scrollingLogic.nestedScrollDispatcher.dispatchPreFling(velocity)
        val velocityLeft = scrollingLogic.dispatchEvent(available)
        val dispatcher = scrollingLogic.nestedScrollDispatcher
        val consumedByFling = available - velocityLeft
        val consumedPost = dispatcher.dispatchPostFling(consumedByFling, velocityLeft)
        // For example, velocity 100 with 20 taken by pre-fling leaves 80. If the fling leaves 30
        // and post-fling takes 10, this returns 100 - (30 - 10) = 80 as consumed.
        return velocity - (velocityLeft - consumedPost)
    }

}

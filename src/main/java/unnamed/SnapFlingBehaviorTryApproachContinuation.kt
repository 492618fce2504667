/*
 * Calls tryApproach on the fling behavior with nulls and two zero floats.
 */
package unnamed

class SnapFlingBehaviorTryApproachContinuation(
    val flingBehavior: SnapFlingBehavior,
) {

    suspend operator fun invoke(): Any? {
        return flingBehavior.tryApproach(
            null,
            0f, 0f,
            null
        )
    }

}

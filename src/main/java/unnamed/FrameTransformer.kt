/*
 * Gives handleProgress a default that forwards scope and velocity to process with a fixed update
 * callback.
 */
package unnamed

interface FrameTransformer : ProgressHandler {
    suspend fun process(
        scope: FlingAnimationCallback,
        velocity: Float,
        onUpdate: Function1<Any, Unit>,
    )
    override suspend fun handleProgress(scope: FlingScope.Callback, velocity: Float) {
        process(scope, velocity, ReplayHelpers.DEFAULT_OPTIONS)
    }
}

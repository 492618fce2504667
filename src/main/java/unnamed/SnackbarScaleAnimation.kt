/*
 * Animates scale to 1 when visible and to 0.8 otherwise, using the given spec.
 */
package unnamed

class SnackbarScaleAnimation(
    private val scale: ValueSupplier4<Float, FloatAnimationVector>,
    private val visible: Boolean,
    private val animation: AnimationSpec<Float>,
) {
    suspend fun run() {
        scale.animateTo(
            if (visible) 1f else 0.8f,
            animation,
        )
    }
}

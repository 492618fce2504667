/*
 * Suspends while the pill width animates to the target with the given spec.
 */
package unnamed

internal suspend fun PillWidthAnimation(
    pillWidth: ValueSupplier4<Float, FloatAnimationVector>,
    targetWidth: Float,
    spec: AnimationSpec<Float>,
) {
    pillWidth.animateTo(targetWidth, spec)
}

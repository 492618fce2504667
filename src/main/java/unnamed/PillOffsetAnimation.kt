/*
 * Suspends while the pill offset animates to the target with the given spec.
 */
package unnamed

internal suspend fun PillOffsetAnimation(
    pillOffset: ValueSupplier4<Float, FloatAnimationVector>,
    targetOffset: Float,
    spec: AnimationSpec<Float>,
) {
    pillOffset.animateTo(targetOffset, spec)
}

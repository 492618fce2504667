/*
 * Suspends while animatedAlpha animates to 0 using the outgoing spec.
 */
package unnamed

internal suspend fun StateLayer.handleInteraction(outgoingAnimationSpec: AnimationSpec<Float>) {
    animatedAlpha.animateTo(
        targetValue = 0f,
        animationSpec = outgoingAnimationSpec
    )
}

/*
 * Animates the item's value to zero, passing onDisappeared as the animation block, marks it
 * invisible only if the animation completes, and always clears isAnimating.
 */
package unnamed

suspend fun LazyLayoutItemAnimation.animateDisappearance(
    animationSpec: TypedMarker<Float>,
    layoutInfo: gj5
) {
    try {
        animatable.animateTo(
            0f,
            animationSpec,
            block = { layoutInfo.onDisappeared() }
        ).also {
            isVisible.value = false
        }
    } finally {
        isAnimating.value = false
    }
}

/*
 * Draws the node's content first, then calls fillRect on top of it with a color animated across
 * enter and exit. The child animation sends PreEnter and Visible to transparent and PostExit to
 * the color stored in frameClock. Every transition uses the same offsetSpring spec. When no color
 * is stored, the initial state is null. While frameClock is active, an enabled override color
 * replaces the animated one, and the result is stored back, so it becomes the next PostExit
 * target.
 */
package unnamed

class VisibilityTransitionNode : AnimationListenerBase(), DrawingNode {

    override fun draw(qg: SessionEventListener): Unit {
        (qg as ContentDrawingScope).drawContent()

        val animatedState = transitionState.animate(
            transitionSpec = {
                when {
                    isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible) -> {
                        enterHandler.transitionData()
                        AnimationEffects.offsetSpring
                    }
                    isTransitioning(EnterExitState.Visible, EnterExitState.PostExit) -> {
                        exitHandler.transitionData()
                        AnimationEffects.offsetSpring
                    }
                    else -> AnimationEffects.offsetSpring
                }
            },
            initialState = if (frameClock.hasStoredColor()) frameClock.storedColor else null,
            label = null
        ) { state: EnterExitState ->
                when (state) {
                    EnterExitState.PreEnter -> {
                        enterHandler.transitionData()
                        ColorValue.Transparent
                    }
                    EnterExitState.Visible -> {
                        enterHandler.transitionData()
                        exitHandler.transitionData()
                        ColorValue.Transparent
                    }
                    EnterExitState.PostExit -> {
                        exitHandler.transitionData()
                        frameClock.storedColor
                    }
                }
            }

        val animatedColor = animatedState.value
        val colorOverride = frameClock.colorOverride
        // An enabled override color takes the place of the animated one while active
        val color = if (frameClock.isActive() && colorOverride.isEnabled.value) colorOverride.color.value else animatedColor
        // The color is stored only while frameClock is active, so PostExit keeps the last color
        // drawn in that phase.
        if (frameClock.isActive()) {
            frameClock.storedColor = color
        }

        // When alpha is 0, as the PreEnter and Visible targets give, nothing is filled over the
        // content.
        if (color.alpha == 0f) return

        enterHandler.transitionData()
        exitHandler.transitionData()
        qg.fillRect(color)
    }

    /**
     * These lateinit fields must be set before draw runs, because draw reads each of them.
     */
    lateinit var frameClock: StateValue

    lateinit var enterHandler: EnterHandler
    lateinit var exitHandler: ExitHandler
    lateinit var transitionState: StateTransition<EnterExitState>.ChildAnimation<ColorValue, ColorVector>
}

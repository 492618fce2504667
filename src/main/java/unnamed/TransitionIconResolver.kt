/*
 * Picks an animation spec for a transition segment. Segments from PreEnter to Visible use the
 * enter data's icon, segments from Visible to PostExit use the exit data's icon, and any other
 * segment falls back to intSizeSpring.
 */
package unnamed

class TransitionIconResolver(
    private val node: SizeAnimationNode,
) : (Transition.Segment<Any?>) -> Any? {

    override fun invoke(loaded: Transition.Segment<Any?>): Any? {
        val animationSpec = when {
            loaded.isBetween(EnterExitState.PreEnter, EnterExitState.Visible) ->
                node.enterData.current().data?.icon

            loaded.isBetween(EnterExitState.Visible, EnterExitState.PostExit) ->
                node.exitData.current().data?.icon

            else -> null
        }
        // The spring is also used when the matching data or its icon is null.
        return animationSpec ?: AnimationEffects.intSizeSpring
    }
}

package unnamed

/**
 * Wraps the given TransitionData as an EnterTransition.
 */
class StaticStateHolder(
    override val data: TransitionData
) : EnterTransition()

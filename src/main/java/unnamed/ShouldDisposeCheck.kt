package unnamed

/**
 * True once the child transition is at and targets [EnterExitState.PostExit].
 */
internal fun shouldDisposeCheck(childTransition: Transition<EnterExitState>): () -> Boolean =
    { childTransition.currentState == EnterExitState.PostExit && childTransition.targetState == EnterExitState.PostExit }

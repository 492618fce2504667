package unnamed

import androidx.compose.runtime.State

/**
 * Keeps the produced value updated with whether the content can be disposed after exit.
 */
private suspend fun ProduceStateScope<Boolean>.shouldDisposeAfterExit(
    childTransition: Transition<EnterExitState>,
    shouldDisposeBlockUpdated: State<(EnterExitState, EnterExitState) -> Boolean>,
) {
    // snapshotFlow emits again when the transition states read by the check change. collect
    // suspends until the scope is cancelled.
    snapshotFlow(shouldDisposeCheck(childTransition))
        .collect(visibilityFlowCollector(this, childTransition, shouldDisposeBlockUpdated))
}

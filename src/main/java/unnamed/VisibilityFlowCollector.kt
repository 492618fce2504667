package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

// Publishes whether the content may be disposed: only after the exit has finished,
// and only if the supplied block agrees for the current and target states.
internal fun visibilityFlowCollector(
    scope: ProduceStateScope<Boolean>,
    childTransition: Transition<EnterExitState>,
    shouldDisposeBlockUpdated: State<(EnterExitState, EnterExitState) -> Boolean>,
): FlowCollector<Boolean> =
    FlowCollector { scope.value = it && shouldDisposeBlockUpdated.value(childTransition.currentState, childTransition.targetState) }

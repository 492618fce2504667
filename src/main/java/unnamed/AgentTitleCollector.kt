/*
 * Collects resource ids and writes each one's reference into the view model's availablePresets.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AgentTitleCollector constructor(private val viewModel: AgentViewModel) :
    FlowCollector<ResourceId?> {
    override suspend fun emit(
        value: ResourceId?
    ) {
        // A null id, or a reference that is empty or only whitespace such as " ", stores null.
        viewModel.availablePresets = value?.reference?.takeUnless { it.isBlank() }
    }
}

package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

suspend fun AgentViewModel.addReference(id: String) {
    // Only the fetch runs on syncDispatcher; the rest continues in the caller's context.
    when (val result = withContext(syncDispatcher) { sessionRepository.fetchSession(id) }) {
        is ResultWrapper.Success -> {
            val creation: CreationDto = result.value

            modelsById[id] = creation
            // Convert the creation to an item for UI display
            val sessionItem = AgentViewModel.toSessionItem(creation)
            creationsById[id] = sessionItem

            // Add to UI list if not already there
            val currentList = creationItems.value
            // Both maps are overwritten on every success, even when the row is already listed.
            val alreadyInList = currentList.any { it.id == id }

            if (!alreadyInList) {
                creationItems.value = currentList + sessionItem
            }
        }

        is ResultWrapper.Failure -> {
            // Errors are ignored
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ResultCheckUseCase(
    private val repository: UserPreferences
) {
    suspend fun check(): SmartPromptPreference {
        // Each value is read once via first(); later changes are not observed.
        val taskFinishedBuffer = repository.context.dataStore.data
            .map { preferences -> preferences[TASK_FINISHED_BUFFER_KEY] ?: false }
            .first()

        val enabled = repository
            .getPreferencesFlow()
            .first()

        return SmartPromptPreference(
            taskFinishedBuffer = taskFinishedBuffer,
            enabled = enabled
        )
    }
}

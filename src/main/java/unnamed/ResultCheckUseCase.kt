/*
 * Reads only the first value of the session flow, suspending until one arrives, and maps its two
 * smart-prompt flags into a SmartPromptPreference.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ResultCheckUseCase(
    private val repository: UserPreferences
) {
    suspend fun check(): SmartPromptPreference {
        val session = repository.getSessionFlow().first()

        return SmartPromptPreference(
            isEnabled = session.smartPromptEnabled,
            isExplicit = session.smartPromptExplicit
        )
    }
}

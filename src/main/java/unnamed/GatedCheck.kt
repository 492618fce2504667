/*
 * Returns the session's unlimitedMode flag, except when collection deletion is disabled and
 * enabled is true; then it turns the toggle on and returns true.
 */
package unnamed

import kotlinx.coroutines.flow.first

class GatedCheck(
    val source: UserPreferences,
    val fallback: ToggleUseCase
) {
    suspend fun evaluate(enabled: Boolean?): Boolean {
        val current = source.isDeleteCollectionEnabled()
        if (current || enabled != true) {
            return source.getSessionFlow().first().unlimitedMode
        }

        fallback.applyEnabled(true)
        return true
    }
}

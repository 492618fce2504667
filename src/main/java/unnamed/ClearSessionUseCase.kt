/*
 * Cancels and drops the editor's job and session, then clears the repository cache and all session
 * preferences.
 */
package unnamed

internal class ClearSessionUseCase(
  private val sessionRepository: AgentSessionRepository,
  private val preferences: SessionPreferences,
  private val userState: ImageEditorState,
) {
  suspend operator fun invoke() {
    userState.currentJob?.cancel(null)
    userState.currentJob = null
    userState.currentSession = null

    sessionRepository.clearCache()
    preferences.sharedPreferences.edit().clear().apply()
  }
}

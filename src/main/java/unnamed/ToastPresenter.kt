package unnamed

import kotlinx.coroutines.flow.first

/**
 * Tells whether unlimited mode is on, from the flag stored in the user's preferences.
 */
class ToastPresenter(private val userPreferences: UserPreferences) {

    suspend operator fun invoke(): Boolean = userPreferences.getPreferencesFlow().first().unlimitedMode

    suspend fun isEnabled(): Boolean = invoke()

    suspend fun evaluate(): Boolean = invoke()

    suspend fun isVideoModeEnabled(): Boolean = invoke()
}

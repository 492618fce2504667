package unnamed

import kotlinx.coroutines.flow.first

/**
 * The unlimited (turbo) mode flag as the video screens settle it. The generator and its options
 * sheet ask it only for a user whose plan allows unlimited mode.
 */
class FeatureFlags(private val userPreferences: UserPreferences) {

    /**
     * Returns whether unlimited mode is on: [requested] and the flag stored in the user's
     * preferences must both be set.
     */
    suspend fun updateFlag(requested: Boolean): Boolean =
        requested && userPreferences.getPreferencesFlow().first().unlimitedMode

    /** The options sheet's name for [updateFlag]. */
    suspend fun isEnabled(requested: Boolean): Boolean = updateFlag(requested)
}

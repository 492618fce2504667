/*
 * Removes the latest TTI model entry from the given mutable preferences.
 */
package unnamed

class ClearLatestTtiModelLambda {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(UserPreferences.LATEST_TTI_MODEL)
    }
}

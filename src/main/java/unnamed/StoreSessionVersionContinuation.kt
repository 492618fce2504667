/*
 * Stores the version under the sessionVersion key, replacing any value already there.
 */
package unnamed

internal suspend fun MutablePreferences.storeSessionVersion(version: Int) {
    this[UserPreferences.sessionVersion] = version
}

/*
 * Writes the unlimited mode flag into the given preferences under its key.
 */
package unnamed

suspend fun storeUnlimitedModeFlag(storeUnlimitedModeEnabled: MutablePreferences, flag: Boolean) {
    storeUnlimitedModeEnabled.set(FlagKeys.UNLIMITED_MODE_ENABLED, flag)
}

/*
 * Declares suspending callbacks for settings being loaded and a setting's enabled flag changing.
 */
package unnamed

internal interface SettingsCallback {

    suspend fun onSettingsLoaded(): Any?

    suspend fun onSettingChanged(isEnabled: Boolean): Any?
}

/*
 * Reads and writes the app's user settings in the Preferences DataStore reached through
 * context.dataStore, with one typed key per setting declared in the companion object. One-shot
 * suspend getters take the first snapshot of the data flow, while the flow getters remap every
 * snapshot into a PreferencesData or ThemeMode so collectors see later edits. Writers go through
 * edit, which applies their changes as one transaction. Missing keys are replaced by fixed
 * defaults at read time, and model lists are kept as one comma-joined string.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferences(private val context: Context) : UserPreferencesSource {

    /**
     * Check if a flag to control the delete collection functionality is enabled.
     */
    suspend fun isDeleteCollectionEnabled(): Boolean {
        // Any failure while reading, not only a missing key, is reported as false here; the other
        // getters let exceptions propagate to the caller.
        return try {
            // first() suspends until DataStore delivers its current snapshot, then stops
            // collecting.
            context.dataStore.data.map { preferences -> preferences[DELETE_COLLECTION] ?: false }.first()
        } catch (e: Exception) {
            false
        }
    }

    /** Store whether the delete collection functionality is enabled. */
    suspend fun setDeleteCollectionEnabled(value: Boolean) {
        // Read back by isDeleteCollectionEnabled, whose false default also covers a key that was
        // never written.
        context.dataStore.edit { preferences -> preferences[DELETE_COLLECTION] = value }
    }

    /**
     * Store whether unlimited mode is enabled.
     */
    override suspend fun setUnlimitedMode(value: Boolean) {
        context.dataStore.edit { preferences -> preferences[UNLIMITED_MODE_ENABLED] = value }
    }

    /**
     * Collect user preferences from the data source.
     */
    override suspend fun collectPreferences(): PreferencesData? = context.dataStore.data
        .map { preferences ->
            PreferencesData(
                deleteCollection = preferences[DELETE_COLLECTION] ?: false,
                unCollectConfirmation = preferences[UN_COLLECT_CONFIRMATION_LABEL] ?: true,
                sketchBackConfirmation = preferences[SKETCH_BACK_CONFIRMATION_LABEL] ?: true,
            )
        }.first()

    /**
     * Flow of the stored preferences.
     */
    fun getPreferencesFlow(): Flow<PreferencesData> = context.dataStore.data.map { preferences ->
        PreferencesData(
            latestTtiModel = preferences[LATEST_TTI_MODEL],
            recentTtiModels = preferences[RECENT_TTI_MODELS]?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            latestTtvModel = preferences[LATEST_TTV_MODEL],
            recentTtvModels = preferences[RECENT_TTV_MODELS]?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            unlimitedMode = preferences[UNLIMITED_MODE_ENABLED] ?: false,
            relaxedModeDialogShown = preferences[RELAXED_MODE_DIALOG_SHOWN] ?: false,
            nsfwContentBlocked = preferences[NSFW_CONTENT_BLOCKED] ?: true,
            notificationPermissionDeclined = preferences[NOTIFICATION_PERMISSION_DECLINED] ?: false,
            appThemeMode = preferences[APP_THEME_MODE]?.let { themeModeStr ->
                try {
                    // valueOf matches the exact constant name, so a stored string in any other
                    // spelling or case falls through to the catch.
                    AppThemeMode.valueOf(themeModeStr)
                } catch (e: IllegalArgumentException) {
                    // An unrecognised stored value reads as DARK rather than throwing out of the
                    // map and ending the flow.
                    AppThemeMode.DARK
                }
            } ?: AppThemeMode.DARK,
            themeAnnouncementShown = preferences[THEME_ANNOUNCEMENT_SHOWN] ?: false,
        )
    }

    /**
     * Builds the same fields as getPreferencesFlow plus the prompt-mode, prompt-time and
     * smart-prompt settings, re-emitting on every DataStore change; absent timestamps read as 0L
     * and the lists drop blanks, so a stored "a,,b" yields [a, b].
     */
    fun getSessionFlow(): Flow<PreferencesData> = context.dataStore.data.map { preferences ->
        PreferencesData(
            latestTtiModel = preferences[LATEST_TTI_MODEL],
            recentTtiModels = preferences[RECENT_TTI_MODELS]?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            latestTtvModel = preferences[LATEST_TTV_MODEL],
            recentTtvModels = preferences[RECENT_TTV_MODELS]?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            ttvPromptMode = preferences[TTV_PROMPT_MODE],
            ttvPromptModeAt = preferences[TTV_PROMPT_MODE_AT] ?: 0L,
            ttvAutoModePromptMode = preferences[TTV_AUTO_MODE_PROMPT_MODE],
            ttvAutoModePromptModeAt = preferences[TTV_AUTO_MODE_PROMPT_MODE_AT] ?: 0L,
            unlimitedMode = preferences[UNLIMITED_MODE_ENABLED] ?: false,
            relaxedModeDialogShown = preferences[RELAXED_MODE_DIALOG_SHOWN] ?: false,
            nsfwContentBlocked = preferences[NSFW_CONTENT_BLOCKED] ?: true,
            smartPromptEnabled = preferences[SMART_PROMPT_ENABLED] ?: false,
            smartPromptExplicit = preferences[SMART_PROMPT_EXPLICIT] ?: false,
            notificationPermissionDeclined = preferences[NOTIFICATION_PERMISSION_DECLINED] ?: false,
            appThemeMode = preferences[APP_THEME_MODE]?.let { themeModeStr ->
                try {
                    // Same decoding and DARK fallback as getPreferencesFlow; keep the two in step
                    // when changing theme parsing.
                    AppThemeMode.valueOf(themeModeStr)
                } catch (e: IllegalArgumentException) {
                    AppThemeMode.DARK
                }
            } ?: AppThemeMode.DARK,
            themeAnnouncementShown = preferences[THEME_ANNOUNCEMENT_SHOWN] ?: false,
        )
    }

    /** The stored theme mode; missing or unknown values read as [ThemeMode.DEFAULT]. */
    val themeModeFlow: Flow<ThemeMode> = context.dataStore.data.map { preferences ->
        ThemeMode.allModes.firstOrNull { it.storedValue() == preferences[APP_THEME_MODE] } ?: ThemeMode.DEFAULT
    }

    /**
     * Writes storedValue(), the same form themeModeFlow compares against, so a stored mode maps
     * back to itself; APP_THEME_MODE is also decoded by AppThemeMode.valueOf in the
     * PreferencesData flows.
     */
    suspend fun storeThemeMode(mode: ThemeMode) {
        context.dataStore.edit { preferences -> preferences[APP_THEME_MODE] = mode.storedValue() }
    }

    /**
     * Whether the sketch tool asks before leaving (its back confirmation dialog). On until the
     * user ticks the dialog's "don't ask again" option, which stores false.
     */
    suspend fun isSketchBackConfirmationEnabled(): Boolean =
        context.dataStore.data.map { preferences -> preferences[SKETCH_BACK_CONFIRMATION_LABEL] ?: true }.first()

    /**
     * Passing false is what silences isSketchBackConfirmationEnabled; true restores the prompt.
     */
    suspend fun setSketchBackConfirmation(show: Boolean) {
        context.dataStore.edit { preferences -> preferences[SKETCH_BACK_CONFIRMATION_LABEL] = show }
    }

    /** Saves the user's smart prompt choice; a saved choice is explicit. */
    suspend fun setSmartPrompt(enabled: Boolean) {
        // Both keys change in one edit transaction, so readers never see the enabled value without
        // the explicit flag set.
        context.dataStore.edit { preferences ->
            preferences[SMART_PROMPT_ENABLED] = enabled
            preferences[SMART_PROMPT_EXPLICIT] = true
        }
    }

    suspend fun setRelaxedModeDialogShown(value: Boolean) {
        context.dataStore.edit { preferences -> preferences[RELAXED_MODE_DIALOG_SHOWN] = value }
    }

    /**
     * Absent, this key reads as true in both flows, so content stays blocked until false is
     * written here.
     */
    suspend fun setNsfwContentBlocked(value: Boolean) {
        context.dataStore.edit { preferences -> preferences[NSFW_CONTENT_BLOCKED] = value }
    }

    /**
     * A stored empty string splits to a single blank entry, which the filter removes, giving an
     * empty list.
     */
    suspend fun getRecentTtiModels(): List<String> {
        val models = context.dataStore.data.map { preferences -> preferences[RECENT_TTI_MODELS] }.first()
        return models?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    /**
     * Same parsing as getRecentTtiModels, applied to the video model key.
     */
    suspend fun getRecentTtvModels(): List<String> {
        val models = context.dataStore.data.map { preferences -> preferences[RECENT_TTV_MODELS] }.first()
        return models?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    /** Stores the recent video model ids, joined with commas as the reads above split them. */
    suspend fun setRecentTtvModels(models: List<String>) {
        // An empty list stores an empty string, which reads back as an empty list; an id
        // containing a comma would read back as separate entries.
        context.dataStore.edit { preferences -> preferences[RECENT_TTV_MODELS] = models.joinToString(",") }
    }

    /**
     * The string passed to each key factory is the name on disk; changing it leaves existing
     * values unread and the reads fall back to defaults.
     */
    companion object {
        private val DELETE_COLLECTION = booleanPreferencesKey("DELETE_COLLECTION")
        private val UN_COLLECT_CONFIRMATION_LABEL = booleanPreferencesKey("UN_COLLECT_CONFIRMATION_LABEL")
        private val SKETCH_BACK_CONFIRMATION_LABEL = booleanPreferencesKey("SKETCH_BACK_CONFIRMATION_LABEL")
        private val SESSION_VERSION = intPreferencesKey("SESSION_VERSION")
        private val LATEST_TTI_MODEL = stringPreferencesKey("LATEST_TTI_MODEL")
        private val RECENT_TTI_MODELS = stringPreferencesKey("RECENT_TTI_MODELS")
        private val LATEST_TTV_MODEL = stringPreferencesKey("LATEST_TTV_MODEL")
        private val RECENT_TTV_MODELS = stringPreferencesKey("RECENT_TTV_MODELS")
        private val TTV_PROMPT_MODE = stringPreferencesKey("TTV_PROMPT_MODE")
        /**
         * Long timestamps paired with the prompt-mode strings; the session flow reports 0L when
         * none is stored.
         */
        private val TTV_PROMPT_MODE_AT = longPreferencesKey("TTV_PROMPT_MODE_AT")
        private val TTV_AUTO_MODE_PROMPT_MODE = stringPreferencesKey("TTV_AUTO_MODE_PROMPT_MODE")
        private val TTV_AUTO_MODE_PROMPT_MODE_AT = longPreferencesKey("TTV_AUTO_MODE_PROMPT_MODE_AT")
        private val UNLIMITED_MODE_ENABLED = booleanPreferencesKey("UNLIMITED_MODE_ENABLED")
        private val RELAXED_MODE_DIALOG_SHOWN = booleanPreferencesKey("RELAXED_MODE_DIALOG_SHOWN")
        private val NSFW_CONTENT_BLOCKED = booleanPreferencesKey("NSFW_CONTENT_BLOCKED")
        private val NOTIFICATION_PERMISSION_DECLINED = booleanPreferencesKey("NOTIFICATION_PERMISSION_DECLINED")
        private val SMART_PROMPT_ENABLED = booleanPreferencesKey("SMART_PROMPT_ENABLED")
        private val SMART_PROMPT_EXPLICIT = booleanPreferencesKey("SMART_PROMPT_EXPLICIT")
        private val APP_THEME_MODE = stringPreferencesKey("APP_THEME_MODE")
        private val THEME_ANNOUNCEMENT_SHOWN = booleanPreferencesKey("THEME_ANNOUNCEMENT_SHOWN")
    }
}

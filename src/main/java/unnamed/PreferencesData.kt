package unnamed

/** One snapshot of the stored user preferences; fields not read from the store keep their defaults. */
data class PreferencesData(
    val deleteCollection: Boolean = false,
    val unCollectConfirmation: Boolean = false,
    val sketchBackConfirmation: Boolean = false,
    val latestTtiModel: String? = null,
    val recentTtiModels: List<String> = emptyList(),
    val latestTtvModel: String? = null,
    val recentTtvModels: List<String> = emptyList(),
    val ttvPromptMode: String? = null,
    val ttvPromptModeAt: Long = 0L,
    val ttvAutoModePromptMode: String? = null,
    val ttvAutoModePromptModeAt: Long = 0L,
    val unlimitedMode: Boolean = false,
    val relaxedModeDialogShown: Boolean = false,
    val nsfwContentBlocked: Boolean = true,
    val smartPromptEnabled: Boolean = false,
    val smartPromptExplicit: Boolean = false,
    val notificationPermissionDeclined: Boolean = false,
    val appThemeMode: AppThemeMode = AppThemeMode.DARK,
    val themeAnnouncementShown: Boolean = false,
)

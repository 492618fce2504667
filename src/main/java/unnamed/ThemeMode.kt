package unnamed

/**
 * The app's theme choice. The ordinals follow the night mode values the settings screen applies:
 * SYSTEM (follow system), LIGHT (night off), DARK (night on).
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    /** The value kept in the preferences store. */
    fun storedValue(): String = name

    companion object {
        /** Shown until the stored mode is read. */
        val DEFAULT = SYSTEM

        val allModes: List<ThemeMode> = entries
    }
}

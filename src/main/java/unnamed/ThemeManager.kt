package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** Applies the app-wide night mode. */
object ThemeManager {
    @JvmStatic
    fun applyNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

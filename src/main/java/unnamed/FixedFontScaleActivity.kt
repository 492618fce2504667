/*
 * An activity base that pins the font scale to 1.0 by overwriting fontScale before the override
 * configuration is applied. Key dispatch also absorbs one kind of IllegalStateException.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent

abstract class FixedFontScaleActivity : BaseActivity() {

    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(baseContext)
    }

    // Ignore the system font scale
    override fun applyOverrideConfiguration(configuration: Configuration) {
        configuration.fontScale = 1.0f
        super.applyOverrideConfiguration(configuration)
    }

    // Swallow "focus search" failures, rethrow anything else
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            // The match is case-sensitive, and returning true reports the key event as handled.
            if (e.message?.contains("focus search", ignoreCase = false) == true) {
                true
            } else {
                throw e
            }
        }
    }
}

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity

/**
 * Base Activity that locks the app's font scale to 1.0 and swallows
 * [IllegalStateException]s whose message contains `"focus search"` while dispatching
 * key events; all other exceptions are re-thrown.
 */
open class FontScaleLockActivity : AppCompatActivity() {

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Force the font scale to 1.0 before the base implementation reads it
        overrideConfiguration.fontScale = 1.0f
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * This only delegates, so the base context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Returning true marks the key event as handled, so a swallowed failure still consumes the
     * key.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            when {
                // A null message does not match, so that exception is re-thrown.
                e.message?.contains("focus search") == true -> true
                else                                        -> throw e
            }
        }
    }
}

package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Draws the activity edge to edge under transparent status and navigation bars. */
fun Activity.makeFullyTransparent() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

package unnamed

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Window

object ScreenUtils {

    fun getObscuredHeight(window: Window): Int {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenHeight = displayMetrics.heightPixels

        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        val bottom = rect.bottom

        // Any part of the frame below the screen bottom is not counted as visible. With a screen height of
        // 2000 and a frame top of 80, a bottom of 2000 or 2100 gives 80 and a bottom of 1200 gives 880.
        return screenHeight - (bottom - top - if (bottom > screenHeight) bottom - screenHeight else 0)
    }
}

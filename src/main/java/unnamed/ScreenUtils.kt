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

        // Any part of the frame below the screen bottom is subtracted too. With a screen height of
        // 2000 and a frame top of 80, a bottom of 2000 gives 1920 and a bottom of 2100 gives 1820.
        return screenHeight - (top + if (bottom > screenHeight) bottom - screenHeight else 0)
    }
}

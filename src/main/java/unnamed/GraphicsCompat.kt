/*
 * Static pass-throughs to platform Canvas, Outline and View calls, plus the WindowBoundsProvider2
 * bounds lookup; none of them keeps state, so they can be called in any order.
 */
package unnamed

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.WindowManager

object GraphicsCompat : WindowBoundsProvider2 {

    @JvmStatic
    fun quickRejectRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Boolean {
        return canvas.quickReject(left, top, right, bottom)
    }

    @JvmStatic
    fun quickRejectPath(canvas: Canvas, path: Path): Boolean {
        return canvas.quickReject(path)
    }

    @JvmStatic
    fun quickRejectRectF(canvas: Canvas, rect: RectF): Boolean {
        return canvas.quickReject(rect)
    }

    @JvmStatic
    fun setOutlinePath(outline: Outline, path: PathCanvas) {
        // Only a Path2 carries the platform Path that Outline.setPath needs; any other PathCanvas
        // goes to throwUnsupported instead of setting an outline.
        if (path is Path2) {
            outline.setPath(path.internalPath)
            return
        }
        WindowInsetsHandler.throwUnsupported("Unable to obtain android.graphics.Path")
    }

    @JvmStatic
    fun makeContentCaptureImportant(view: View) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
    }

    override fun getWindowBounds(activity: Activity): Rect {
        // Bounds come from the current window metrics, so they describe the activity's window
        // rather than the whole display.
        return activity.getSystemService(WindowManager::class.java)
            .currentWindowMetrics.bounds
    }
}

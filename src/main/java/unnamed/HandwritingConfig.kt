/*
 * Supplies handwriting settings from the platform: the scaled gesture line margin and slop come
 * from a ViewConfiguration, and the scale factor comes from the current window density.
 * setSupportedGestures then fills an EditorInfo in two steps. It first declares seven gesture
 * types as supported, then enables previews for only the four select and delete kinds.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture

object HandwritingConfig : ScaleProvider {
    fun getScaledLineMargin(configuration: ViewConfiguration) = configuration.scaledHandwritingGestureLineMargin
    /**
     * The density is read from the current window metrics of the context's WindowManager, so it
     * follows the window the context belongs to.
     */
    override fun getScaleFactor(context: Context) = context.getSystemService(WindowManager::class.java).currentWindowMetrics.density;
    fun getScaledSlop(configuration: ViewConfiguration) = configuration.scaledHandwritingSlop

    /**
     * Sets all of [EditorInfo]#getSupportedHandwritingGestures and
     * [EditorInfo]#getSupportedHandwritingGesturePreviews fields.
     *
     * @param outAttrs [EditorInfo] object to initialize.
     */
    fun setSupportedGestures(outAttrs: EditorInfo) {
        @SuppressLint("InlinedApi")
        val gestures = listOf<Class<out HandwritingGesture>>(
            SelectGesture::class.java,
            DeleteGesture::class.java,
            SelectRangeGesture::class.java,
            DeleteRangeGesture::class.java,
            JoinOrSplitGesture::class.java,
            InsertGesture::class.java,
            RemoveSpaceGesture::class.java,
        )
        // Join or split, insert and remove space are supported here but get no preview below.
        outAttrs.supportedHandwritingGestures = gestures

        // Each preview type also appears in the supported list above.
        @Suppress("ConvertArgumentToSet")
        outAttrs.supportedHandwritingGesturePreviews = setOf(
            SelectGesture::class.java,
            DeleteGesture::class.java,
            SelectRangeGesture::class.java,
            DeleteRangeGesture::class.java,
        )
    }
}

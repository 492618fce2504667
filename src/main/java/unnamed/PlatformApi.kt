/*
 * Wraps single Android platform calls. Each method is marked @DoNotInline so that its platform
 * call stays inside this object and is not copied into callers.
 */
package unnamed

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.DisplayCutout
import android.view.ViewStructure
import androidx.annotation.DoNotInline

object PlatformApi {
    @DoNotInline
    fun getSafeInsetTop(displayCutout: DisplayCutout) = displayCutout.safeInsetTop

    @DoNotInline
    fun getSafeInsetRight(displayCutout: DisplayCutout) = displayCutout.safeInsetRight

    @DoNotInline
    fun getSafeInsetBottom(displayCutout: DisplayCutout) = displayCutout.safeInsetBottom

    @DoNotInline
    fun getSafeInsetLeft(displayCutout: DisplayCutout) = displayCutout.safeInsetLeft

    /**
     * The platform reads the int as a font weight from 1 to 1000, for example 700 for bold, and
     * applies the italic flag separately.
     */
    @DoNotInline
    fun createTypeface(
        baseTypeface: Typeface?,
        style: Int,
        isItalic: Boolean
    ): Typeface = Typeface.create(baseTypeface, style, isItalic)

    /**
     * longVersionCode puts versionCodeMajor in the upper 32 bits and versionCode in the lower 32
     * bits.
     */
    @DoNotInline
    fun getVersionCode(packageInfo: PackageInfo) = packageInfo.longVersionCode

    @DoNotInline
    fun clearPrimaryClip(clipboardManager: ClipboardManager) {
        clipboardManager.clearPrimaryClip()
    }

    /**
     * Messages posted to this handler are asynchronous, so synchronization barriers in the looper
     * do not hold them back.
     */
    @DoNotInline
    fun createAsyncHandler(looper: Looper): Handler = Handler.createAsync(looper)

    @DoNotInline
    fun setMaxTextLength(structure: ViewStructure, maxLength: Int) {
        structure.setMaxTextLength(maxLength)
    }
}

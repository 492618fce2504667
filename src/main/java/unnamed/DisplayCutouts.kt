/*
 * Reads a display's cutout by reflection on the hidden DisplayInfo class. It builds an empty
 * DisplayInfo, passes it to the display's getDisplayInfo, and then reads its displayCutout field.
 */
package unnamed

import android.view.Display
import android.view.DisplayCutout

import io.sentry.android.core.SentryLogcatAdapter

import java.lang.reflect.InvocationTargetException

fun getDisplayCutout(display: Display): DisplayCutout? {
    return try {
        val displayInfoClazz = Class.forName("android.view.DisplayInfo")
        val displayInfo = displayInfoClazz.getConstructor().apply {
            isAccessible = true
        }.newInstance()
        // The DisplayInfo instance is handed to getDisplayInfo before its field is read, so the
        // read below depends on this call having run first.
        display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass).apply {
            isAccessible = true
        }.invoke(display, displayInfo)
        val mDisplayCutoutField = displayInfo.javaClass.getDeclaredField("displayCutout").apply {
            isAccessible = true
        }
        // The as? cast yields null instead of throwing when the field is null or holds some other
        // type.
        return mDisplayCutoutField[displayInfo] as? DisplayCutout
    } catch (e: Exception) {
        // Only the listed reflection failures are logged as warnings under ScreenRectProvider's
        // tag and turned into a null result. Any other exception is rethrown.
        when (e) {
            is ClassNotFoundException,
            is NoSuchMethodException,
            is NoSuchFieldException,
            is IllegalAccessException,
            is InvocationTargetException,
            is InstantiationException -> SentryLogcatAdapter.w(ScreenRectProvider.tag, e)
            else -> throw e
        }
        null
    }
}

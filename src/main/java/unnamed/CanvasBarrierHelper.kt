/*
 * Inserts a reorder or in-order barrier into a Canvas. From API 29 it hands the call to
 * CanvasApi29. Below that, the first call looks up the two barrier methods by reflection and
 * caches them in the static fields, and each call then invokes the one the flag selects. On API 28
 * the lookup calls Class.getDeclaredMethod through reflection instead of directly. If a lookup
 * fails, its field stays null and later calls skip it.
 */
package unnamed

import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object CanvasBarrierHelper {
    @JvmField
    var initialized = false

    @JvmField
    var reorderBarrier: Method? = null

    @JvmField
    var inorderBarrier: Method? = null

    @JvmStatic
    fun applyBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CanvasApi29.insertBarrier(canvas, reorder)
            return
        }
        if (!initialized) {
            try {
                // On P the lookup goes through a reflected getDeclaredMethod rather than a direct
                // call.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    val declaredMethod = Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        String::class.java,
                        arrayOf<Class<*>>()::class.java
                    )
                    reorderBarrier = declaredMethod.invoke(
                        Canvas::class.java,
                        "insertReorderBarrier",
                        arrayOfNulls<Class<*>>(0)
                    ) as Method?
                    inorderBarrier = declaredMethod.invoke(
                        Canvas::class.java,
                        "insertInorderBarrier",
                        arrayOfNulls<Class<*>>(0)
                    ) as Method?
                } else {
                    reorderBarrier = Canvas::class.java.getDeclaredMethod(
                        "insertReorderBarrier",
                        *arrayOfNulls<Class<*>>(0)
                    )
                    inorderBarrier = Canvas::class.java.getDeclaredMethod(
                        "insertInorderBarrier",
                        *arrayOfNulls<Class<*>>(0)
                    )
                }
                // Makes invoke work even when the method is not public.
                reorderBarrier?.isAccessible = true
                inorderBarrier?.isAccessible = true
            } catch (e: IllegalAccessException) {
                // Barriers stay unavailable; later calls are skipped.
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
            // Exceptions other than the three caught ones propagate before this line, which leaves
            // initialized false so the next call retries.
            initialized = true
        }
        try {
            // true uses the reorder barrier and false the in-order one; a null method is skipped.
            if (reorder) {
                reorderBarrier?.invoke(canvas)
            }
            if (!reorder) {
                inorderBarrier?.invoke(canvas)
            }
        } catch (e: IllegalAccessException) {
            // Barriers are best effort.
        } catch (e: InvocationTargetException) {
        }
    }
}

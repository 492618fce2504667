/*
 * Works out a preview resolution for the camera from the device's displays. Both the display list
 * and the resulting size are cached under displayLock. A display listener registered on the main
 * looper clears both caches whenever a display is added, changed or removed, so the next call
 * recomputes them. A single instance per process is shared through getInstance, which holds the
 * application context. getCachedPreviewSize is the cached entry point; getPreviewSize always
 * recomputes and findDisplay picks the display it measures.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Display
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import java.util.Arrays
import java.util.Locale
import java.util.Objects

class DisplaySizeResolver(
    context: Context,
) {
    val displayManager: DisplayManager
    val quirkCache: QuirkCache
    val quirks: ConfigProvider

    /**
     * Guards reads and writes of displays and cachedSize, so a listener reset cannot interleave
     * with a refill.
     */
    val displayLock = Any()

    @Volatile
    var displays: Array<Display>? = null

    @Volatile
    var cachedSize: Size? = null

    companion object {
        val FULL_HD_SIZE = Size(1920, 1080)

        val SMALL_SIZE = Size(320, 240)

        val FALLBACK_SIZE = Size(640, 480)

        @Volatile
        var instance: DisplaySizeResolver? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside the lock stops two threads from both constructing one.
         */
        fun getInstance(context: Context): DisplaySizeResolver {
            return instance ?: synchronized(this) {
                instance ?: DisplaySizeResolver(Objects.requireNonNull(ContextUtils.getApplicationContext(context))).also { instance = it }
            }
        }
    }

    init {
        quirkCache = QuirkCache()
        quirks = ConfigProvider(12.toByte())

        // Each of the three callbacks drops both caches, so a rotation or resize never leaves a
        // stale size behind.
        val displayListener =
            object : DisplayManager.DisplayListener {
                override fun onDisplayAdded(displayId: Int) {
                    synchronized(displayLock) {
                        displays = null
                        cachedSize = null
                    }
                }

                override fun onDisplayChanged(displayId: Int) {
                    synchronized(displayLock) {
                        displays = null
                        cachedSize = null
                    }
                }

                override fun onDisplayRemoved(displayId: Int) {
                    synchronized(displayLock) {
                        displays = null
                        cachedSize = null
                    }
                }
            }

        displayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        displayManager.registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
    }

    /**
     * Example: a 1080x2340 display is swapped to 2340x1080, giving an area of 2,527,200. That is
     * above 1920x1080 (2,073,600), so the result is capped to 1920x1080.
     */
    fun getPreviewSize(): Size {
        val sizePx = Point()
        var previewSize = findDisplay(false)!!.getRealSize(sizePx).let { Size(sizePx.x, sizePx.y) }
        val previewDisplayArea = previewSize.width * previewSize.height
        val smallPreviewArea = SMALL_SIZE.width * SMALL_SIZE.height
        // Displays smaller than 320x240 (76,800 px) are treated as unreliable. The size comes from
        // a model-keyed table when the quirk is present, else 640x480.
        if (previewDisplayArea < smallPreviewArea) {
            val nonStandardSize =
                if (quirks.smallDisplaySizeQuirk != null) {
                    // The model name is uppercased with Locale.ROOT so the lookup does not depend
                    // on the device language; a model missing from the table yields null and the
                    // fallback is used.
                    SmallDisplaySizeQuirk.a[Build.MODEL.uppercase(Locale.ROOT)]
                } else null
            previewSize = nonStandardSize ?: FALLBACK_SIZE
        }
        // Forces landscape orientation, width at least height, before the area comparisons below.
        if (previewSize.height > previewSize.width) {
            previewSize = Size(previewSize.height, previewSize.width)
        }
        // Cap the size at 1080p.
        val maxSize = FULL_HD_SIZE
        if (maxSize.width * maxSize.height < previewSize.width * previewSize.height) {
            previewSize = maxSize
        }
        // If the device is in the extra cropping devices list, pick a minimum resolution larger
        // than the display size
        if (quirkCache.extraCroppingQuirk != null) {
            val previewMinQualitySize =
                ExtraCroppingQuirk.f(VideoQuality.Quality.PRIV)
            // Only replaces the size when the quirk size exists and has a strictly larger area; it
            // can therefore exceed the 1080p cap applied above.
            if (
                previewMinQualitySize != null &&
                previewMinQualitySize.height * previewMinQualitySize.width >
                previewSize.height * previewSize.width
            ) {
                previewSize = previewMinQualitySize
            }
        }
        return previewSize
    }

    /**
     * A single display is returned even if it is off. Otherwise the largest display by area wins,
     * or, when requireOnState is set, the largest display that is not off, if any exists.
     */
    fun findDisplay(requireOnState: Boolean): Display? {
        val localDisplays = synchronized(displayLock) {
            displays ?: run {
                val toItems = displayManager.displays
                displays = toItems
                toItems
            }
        }

        if (localDisplays.size == 1) return localDisplays[0]

        var largestDisplay: Display? = null
        // Starting at -1 lets a display with zero area still be chosen.
        var largestArea = -1
        var currentOnState: Display? = null
        var currentOnLargestArea = -1

        for (d in localDisplays) {
            val size = Point()
            d.getRealSize(size)
            val area = size.x * size.y
            
            if (area > largestArea) {
                largestDisplay = d
                largestArea = area
            }
            
            if (d.state != Display.STATE_OFF && size.x * size.y > currentOnLargestArea) {
                currentOnState = d
                currentOnLargestArea = size.x * size.y
            }
        }

        val finalDisplay = if (requireOnState && currentOnState != null) {
            currentOnState
        } else {
            largestDisplay
        }

        // Reached only when the display array is empty, since any display beats the -1 starting
        // area.
        if (finalDisplay == null) {
            val joinToString = Arrays.toString(localDisplays)
            ObjectFactory.throwIllegalState("No displays found from ", 33, joinToString)
        }

        return finalDisplay
    }

    /**
     * getPreviewSize calls findDisplay, which locks displayLock again; this works because JVM
     * monitors are reentrant.
     */
    fun getCachedPreviewSize(): Size = synchronized(displayLock) {
        cachedSize ?: getPreviewSize().also { cachedSize = it }
    }
}

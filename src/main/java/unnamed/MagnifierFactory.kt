/*
 * Builds Android platform magnifiers from settings given in density units and wraps each one in a
 * handle. create either uses the platform default or converts the settings to pixels and applies
 * only the specified ones. update then sets the zoom and shows the magnifier. Sizes and points
 * arrive as two 32-bit float bit patterns packed into one Long, with the high half first.
 */
package unnamed

import android.view.View
import android.widget.Magnifier
import kotlin.math.roundToInt

object MagnifierFactory : PlatformMagnifierFactory {
    override val isPlatformSupported: Boolean
        get() = true

    override fun create(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: PixelDensity,
        initialZoom: Float
    ): MagnifierHandle {
        // With the text default, every other argument is ignored.
        if (useTextDefault) {
            return PlatformMagnifier(Magnifier(view))
        }
        val sizePx = density.toSize(size)
        val cornerRadiusPx = density.toPx(cornerRadius)
        val elevationPx = density.toPx(elevation)
        val builder = Magnifier.Builder(view)
        // The packed value 9205357640488583168L marks an unspecified size
        if (sizePx != 9205357640488583168L) {
            // The high 32 bits hold the width and the low 32 bits the height, each as float bits
            // and rounded to whole pixels.
            builder.setSize(
                Float.fromBits((sizePx shr 32).toInt()).roundToInt(),
                Float.fromBits((sizePx and 0xffffffffL).toInt()).roundToInt()
            )
        }
        // NaN means the value is unspecified, so the builder keeps its own default for that
        // setting.
        if (!cornerRadiusPx.isNaN()) {
            builder.setCornerRadius(cornerRadiusPx)
        }
        if (!elevationPx.isNaN()) {
            builder.setElevation(elevationPx)
        }
        if (!initialZoom.isNaN()) {
            builder.setInitialZoom(initialZoom)
        }
        builder.setClippingEnabled(clippingEnabled)
        val magnifier = builder.build()
        return PlatformMagnifier(magnifier)
    }

    class PlatformMagnifier(
        magnifier: Magnifier
    ) : BasicMagnifierFactory.BaseMagnifier(magnifier) {
        override fun update(
            sourceCenter: Long,
            magnifierSize: Long,
            zoom: Float
        ) {
            if (!zoom.isNaN()) {
                magnifier.zoom = zoom
            }
            // The mask clears the sign bit of each half before the comparison, so the unspecified
            // marker is matched regardless of sign. If the size is unspecified, only the source
            // point is passed.
            val sizeSpecified = (magnifierSize and 0x7fffffff7fffffffL) != 9205357640488583168L
            if (sizeSpecified) {
                magnifier.show(
                    Float.fromBits((sourceCenter shr 32).toInt()),
                    Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
                    Float.fromBits((magnifierSize shr 32).toInt()),
                    Float.fromBits(
                        (magnifierSize and 0xffffffffL).toInt()
                    )
                )
            } else {
                magnifier.show(
                    Float.fromBits((sourceCenter shr 32).toInt()),
                    Float.fromBits((sourceCenter and 0xffffffffL).toInt())
                )
            }
        }
    }
}

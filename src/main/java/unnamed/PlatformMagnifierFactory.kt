/*
 * Builds platform Magnifier instances for a view and wraps them in a handle that the caller
 * updates with position, size and zoom. Sizes and positions arrive as two 32-bit floats packed
 * into one Long, with the high half first. NaN values mark settings to leave at the platform
 * default.
 */
package unnamed

import android.view.View
import android.widget.Magnifier

object PlatformMagnifierFactory : MagnifierFactory {
    override fun getCanUpdateZoom() = true

    override fun create(
        view: View,
        useTextDefault: Boolean,
        defaultSize: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: PixelDensity,
        zoom: Float,
    ): MagnifierHandle {
        // With useTextDefault, every other argument is ignored and the platform's default text
        // magnifier is used.
        if (useTextDefault) {
            return MagnifierImpl(Magnifier(view))
        }
        // Size, corner radius and elevation are converted through density before the builder sees
        // them.
        val size = with(density) { defaultSize.toSize() }
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val elevationPx = with(density) { elevation.toPx() }
        return MagnifierImpl(
            Magnifier.Builder(view).apply {
                // A size whose two packed halves are NaN is unspecified
                if (size != 9205357640488583168L) {
                    setSize(
                        Float.fromBits((size shr 32).toInt()).roundToPixels(),
                        Float.fromBits((size and 0xffffffffL).toInt()).roundToPixels()
                    )
                }
                if (!cornerRadiusPx.isNaN()) setCornerRadius(cornerRadiusPx)
                if (!elevationPx.isNaN()) setElevation(elevationPx)
                if (!zoom.isNaN()) setInitialZoom(zoom)
                setClippingEnabled(clippingEnabled)
            }.build()
        )
    }

    class MagnifierImpl(
        magnifier: Magnifier,
    ) : DefaultMagnifierFactory.BaseMagnifierImpl(magnifier) {
        /**
         * A NaN zoom leaves the zoom unchanged. When magnifierSize is unspecified, the
         * two-argument show is used, passing only the x and y unpacked from sourceCenter.
         */
        override fun update(sourceCenter: Long, magnifierSize: Long, zoom: Float) {
            if (!zoom.isNaN()) {
                magnifier.setZoom(zoom)
            }
            // Ignoring the sign bits, packed NaN halves mean the position is unspecified
            if ((magnifierSize and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                magnifier.show(
                    Float.fromBits((sourceCenter shr 32).toInt()),
                    Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
                    Float.fromBits((magnifierSize shr 32).toInt()),
                    Float.fromBits((magnifierSize and 0xffffffffL).toInt())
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

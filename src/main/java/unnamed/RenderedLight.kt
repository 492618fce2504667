/*
 * Describes a light as placed in a scene and derives a brightness scale and a packed color from
 * it.
 */
package unnamed

import android.graphics.Color

data class RenderedLight(
    val config: LightState,
    val azimuth: Float,
    val elevation: Float,
    val intensity: Float,
) {
    /**
     * Maps intensity linearly: 1 gives 0.35, 10 gives 0.35 + 0.65 = 1.0, and 5.5 gives 0.675.
     */
    val intensityScale: Float get() = (intensity - 1f) * 0.65f / 9f + 0.35f

    val color: Long
        get() = if (config.type == LightType.GEL) {
            runCatching {
                PackedColor(ColorPacking.packArgb(Color.parseColor(config.color)))
            }.getOrDefault(PackedColor(ColorPacking.packArgbLong(0xFFFFF6E8L))).value
        } else {
            ColorPacking.packArgbLong(0xFFFFF6E8L)
        }
}

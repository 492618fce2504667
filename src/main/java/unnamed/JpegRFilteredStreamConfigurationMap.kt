/*
 * Wraps a camera StreamConfigurationMap and hides ImageFormat.JPEG_R whenever
 * PixelJpegRSupportedQuirk is found. In that case the size-array overrides return null for JPEG_R,
 * the Long override returns 0, and the format array leaves JPEG_R out; every other format goes
 * through to fgb unchanged.
 */
package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk

internal class JpegRFilteredStreamConfigurationMap(
    streamConfigurationMap: StreamConfigurationMap
) : fgb(streamConfigurationMap) {

    override fun b(format: Int): Array<Size>? {
        return if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk())
            null
        else
            super.b(format)
    }

    override fun a(format: Int, size: Size): Long {
        return if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk())
            0L
        else
            super.a(format, size)
    }

    override fun d(format: Int): Array<Size>? {
        return if (format == ImageFormat.JPEG_R && hasPixelJpegRQuirk())
            null
        else
            super.d(format)
    }

    override fun c(): Array<Int>? {
        val originalFormats = super.c()
        return if (hasPixelJpegRQuirk()) {
            originalFormats?.filterNot { (it as? Int) == ImageFormat.JPEG_R }?.toTypedArray()
        } else originalFormats
    }

    companion object {
        /**
         * Looked up again on each call, nothing cached; true when lookup returns non-null.
         */
        fun hasPixelJpegRQuirk() =
            ze3.a()
                .b(PixelJpegRSupportedQuirk::class.java) != null
    }
}

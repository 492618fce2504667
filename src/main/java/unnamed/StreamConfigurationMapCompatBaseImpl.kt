/*
 * Forwards camera2 output queries to an optional StreamConfigurationMap. When the map is null,
 * sizes and formats come back null and the minimum frame duration comes back 0. Only the format
 * query guards against exceptions thrown by the map.
 */
package unnamed

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size

open class StreamConfigurationMapCompatBaseImpl(
        private val streamConfigurationMap: StreamConfigurationMap?
) : StreamConfigurationMapCompat.StreamConfigurationProvider {
    public override open fun getOutputMinFrameDuration(format: Int, size: Size): Long {
        return streamConfigurationMap?.getOutputMinFrameDuration(format, size) ?: 0L
    }

    public override open fun getOutputSizes(outputFormat: Int): Array<Size>? {
        return streamConfigurationMap?.getOutputSizes(outputFormat)
    }

    public override open fun getOutputFormats(): Array<Int>? {
        return try {
            // The map returns a primitive int array, which is boxed into Array<Int> after the try,
            // so a null from any branch stays null.
            streamConfigurationMap?.getOutputFormats()
        } catch (e: NullPointerException) {
            // Either exception type is logged as a warning and reported as null, the same result
            // as having no map.
            Logger.w(
                    "StreamConfigurationMapCompatBaseImpl",
                    "Failed to get output formats from StreamConfigurationMap",
                    e,
            )
            null
        } catch (e: IllegalArgumentException) {
            Logger.w(
                    "StreamConfigurationMapCompatBaseImpl",
                    "Failed to get output formats from StreamConfigurationMap",
                    e,
            )
            null
        }?.toTypedArray()
    }

    public override open fun getHighResolutionOutputSizes(format: Int): Array<Size>? {
        return streamConfigurationMap?.getHighResolutionOutputSizes(format)
    }
}

package unnamed

import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Size

/**
 * Compatibility wrapper for accessing stream configuration information, with results filtered by
 * [SizeFilter].
 *
 * @param config The camera stream configuration map
 * @param sizeFilter The size filter to apply to the retrieved sizes
 */
class StreamConfigurationMapCompat(
    config: StreamConfigurationMap,
    private val sizeFilter: SizeFilter,
) {

    /**
     * Chosen once at construction from the running SDK. Level 34 and above use Api34StreamMapImpl.
     */
    private val mapImpl: SizeProvider =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34StreamMapImpl(config) else LegacyStreamMapImpl(config)

    /**
     * The output cache only ever holds non-empty filtered arrays.
     */
    private val outputSizeCache = LinkedHashMap<Int, Array<Size>?>()
    /**
     * The input cache also keeps null and empty results, so each format is queried once.
     */
    private val inputSizeCache = LinkedHashMap<Int, Array<Size>?>()

    /** Encapsulates all size querying functions for different formats */
    interface SizeProvider {
        fun getOutputSizes(format: Int): Array<Size>?

        fun getInputSizes(format: Int): Array<Size>?

        fun getSupportedFormats(): Array<Int>

        fun getOutputMinFrameDuration(format: Int, size: Size): Long
    }

    /** Returns a copy of the cached supported input sizes, or null if none are supported. */
    @Synchronized
    fun getCachedInputSizes(format: Int): Array<Size>? {
        if (!inputSizeCache.containsKey(format)) {
            val inputSizes =
                mapImpl.getInputSizes(format)
                    ?.let { if (it.isNotEmpty()) sizeFilter.filter(it, format) else it }
            inputSizeCache[format] = inputSizes
        }
        // Return a clone so that callers cannot alter the cached array.
        return inputSizeCache[format]?.clone()
    }

    /**
     * Returns a copy of the cached supported output sizes, or null if none are supported for
     * the image format. Only non-empty results are cached.
     */
    @Synchronized
    fun getCachedOutputSizes(format: Int): Array<Size>? {
        if (outputSizeCache.containsKey(format)) {
            return outputSizeCache[format]?.clone()
        }

        var outputSizes: Array<Size>? = null
        // A provider failure is logged and treated like a null result.
        try {
            outputSizes = mapImpl.getOutputSizes(format)
        } catch (t: Throwable) {
            Logger3.e("StreamConfigurationMapCompat", "Failed to get output sizes for $format", t)
        }

        // Null or empty results are not cached, so the provider is asked again on the next call.
        if (outputSizes != null && outputSizes.size > 0) {
            outputSizes = sizeFilter.filter(outputSizes, format)
            outputSizeCache[format] = outputSizes
        } else {
            Logger3.e("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
            return outputSizes
        }

        return outputSizes?.clone()
    }

}

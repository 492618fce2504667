/*
 * Holds a shared least-recently-used cache of up to 16 video capability entries, keyed by five
 * data-class fields compared by value.
 */
package unnamed

import android.util.LruCache

internal object CameraVideoCache {

    @JvmField
    val cache = LruCache<CacheKey, VideoCapabilitiesEntry>(16)

    data class CacheKey(
        val cameraId: String,
        val cameraConfig: Any,
        val videoRecordingType: Int,
        val videoCapabilitiesSource: Int,
        val videoEncoderInfoFinder: EncoderInfoSource.Finder,
    )
}

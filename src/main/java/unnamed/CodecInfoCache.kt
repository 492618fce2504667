/*
 * Returns the MediaCodecInfo of an encoder for a MIME type and keeps up to 10 results in an
 * LruCache; every read and write of the cache is synchronized on the cache itself.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.util.LruCache
import androidx.camera.video.internal.encoder.InvalidConfigException
import java.io.IOException

object CodecInfoCache {
    @JvmField
    val codecInfoCache = LruCache<String, MediaCodecInfo>(10)

    @JvmStatic
    @Throws(InvalidConfigException::class)
    fun findEncoderInfo(mimeType: String): MediaCodecInfo {
        val codecInfo: MediaCodecInfo? = synchronized(codecInfoCache) { codecInfoCache.get(mimeType) }
        if (codecInfo != null) {
            return codecInfo
        }
        // On a cache miss an encoder is created only to read its info; an IOException or
        // IllegalArgumentException from creating it becomes an InvalidConfigException.
        val createEncoderByType = try {
            MediaCodec.createEncoderByType(mimeType)
        } catch (e: IOException) {
            throw InvalidConfigException(e)
        } catch (e2: IllegalArgumentException) {
            throw InvalidConfigException(e2)
        }
        try {
            val codecInfo2 = createEncoderByType.codecInfo
            synchronized(codecInfoCache) { codecInfoCache.put(mimeType, codecInfo2) }
            return codecInfo2
        } finally {
            createEncoderByType.release()
        }
    }
}

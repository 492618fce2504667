/*
 * Declares JNI-bound functions that read video and audio stream properties, codec configuration
 * blobs, frame times and encoded chunks from a native container. That container is identified by
 * the Long handle passed as avContainer. Every member is a stateless external function on a
 * singleton, so nothing here opens, holds or frees the handle, and callers must keep it valid for
 * each call. @FastNative makes each call a faster JNI transition, which expects the native side to
 * return quickly without blocking.
 */
package ly.img.engine.internal.android.codec

import dalvik.annotation.optimization.FastNative
import java.nio.ByteBuffer

/* The purpose of this file:
 * - Groups all JNI bound methods
 */
object AVContainerAPI {

    @FastNative
    external fun getVideoWidth(avContainer: Long): Int

    @FastNative
    external fun getVideoHeight(avContainer: Long): Int

    @FastNative
    external fun getVideoInternalWidth(avContainer: Long): Int

    @FastNative
    external fun getVideoInternalHeight(avContainer: Long): Int

    @FastNative
    external fun getVideoDuration(avContainer: Long): Double

    @FastNative
    external fun getVideoPresentationOffset(avContainer: Long): Int

    @FastNative
    external fun getVideoMaxPresentationDelta(avContainer: Long): Int

    @FastNative
    external fun getVideoMaxDecodePresentationDelta(avContainer: Long): Int

    @FastNative
    external fun getNumberOfAudioChannels(avContainer: Long): Int

    @FastNative
    external fun getAudioDuration(avContainer: Long): Double

    @FastNative
    external fun getAudioSampleRate(avContainer: Long): Int

    @FastNative
    external fun getAudioBitsPerSample(avContainer: Long): Int

    @FastNative
    external fun getAudioCodecString(avContainer: Long): String

    @FastNative
    external fun getAudioFramesPerChunk(avContainer: Long): Int

    @FastNative
    external fun getTotalNumberOfAudioChunks(avContainer: Long): Int

    /**
     * The frame total is returned as a Long, while the audio chunk count above and the video frame
     * count below are Ints.
     */
    @FastNative
    external fun getTotalNumberOfAudioFrames(avContainer: Long): Long

    /**
     * A nullable return means the native side may report no data, so callers must handle null
     * before handing the bytes to a codec.
     */
    @FastNative
    external fun getAudioCodecExtraData(avContainer: Long): ByteArray?

    @FastNative
    external fun getAudioCodecMagicCookie(avContainer: Long): ByteArray?

    @FastNative
    external fun getVideoCodecString(avContainer: Long): String

    /**
     * Like the audio variants, the video extra, SPS and PPS blobs are nullable and must be
     * null-checked by callers.
     */
    @FastNative
    external fun getVideoCodecExtraData(avContainer: Long): ByteArray?

    @FastNative
    external fun getVideoCodecSPSData(avContainer: Long): ByteArray?

    @FastNative
    external fun getVideoCodecPPSData(avContainer: Long): ByteArray?

    @FastNative
    external fun getFrameTimes(avContainer: Long): LongArray?

    @FastNative
    external fun getTotalNumberOfVideoFrames(avContainer: Long): Int

    @FastNative
    external fun findNearestKeyFrame(avContainer: Long, frameOrTime: Int): Int

    @FastNative
    external fun getEncodedVideoChunk(avContainer: Long, position: Int, inputBuffer: ByteBuffer): Int

    /**
     * NativeAudioDecoder passes a MediaCodec input buffer here and queues the returned Int as the
     * byte size. It treats a result of 0 as the last chunk and flags the end of stream.
     */
    @FastNative
    external fun getEncodedAudioChunk(avContainer: Long, position: Int, inputBuffer: ByteBuffer): Int

    @FastNative
    external fun getTotalDuration(avContainer: Long): Double

}

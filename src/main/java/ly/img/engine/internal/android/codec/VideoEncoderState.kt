/*
 * Drives a video encoder for the native engine. init picks and configures a MediaCodec, binds its
 * input surface to the engine's recordable context and starts it. Encoded frames then arrive on a
 * dedicated HandlerThread and are handed to CodecService together with the native handles. finish
 * signals end of input, and either the end-of-stream buffer or a codec error posts cleanup back to
 * the thread that created the object. releaseLock and isReleased keep the output callback, finish
 * and cleanup from touching a released codec, and live encoders stay registered by ubqId until
 * cleanup.
 */
package ly.img.engine.internal.android.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt
import ly.img.engine.internal.api.core.CoreNativeApi

@Keep
internal class VideoEncoderState(
    private val ndkCodecServiceHandle: Long,
    private val encoderHandle: Int,
    private val ubqId: Int,
) : BaseEncoderState(true) {
    internal var isReleased = false
        private set
    private var mediaCodec: MediaCodec? = null
    private var lastOutputBufferId = -1

    /**
     * Output callbacks run on this thread through handler, and cleanup quits it.
     */
    private val handlerThread = HandlerThread("VideoEncoderThread").apply {
        start()
    }

    private val handler = Handler(handlerThread.looper)

    /**
     * Handler on the constructing thread's looper, used to run cleanup there. Construction throws
     * if that thread has no Looper.
     */
    private val engineThread = Handler(Looper.myLooper()!!)

    // guards the codec against concurrent use from finish(), cleanup() and the output callback
    private val releaseLock = ReentrantLock(true)

    init {
        // A later encoder with the same ubqId replaces this entry.
        runningEncoders[ubqId] = this
    }

    /**
     * Returns the larger value, used below to keep each divisor at least 1.
     */
    private fun butMin(a: Float, b: Float) =
        max(a, b)
    /**
     * Returns size unchanged if it fits within limit. Otherwise it scales size down to fit,
     * keeping the aspect ratio and pinning the more exceeded side to the limit. Example: 3840x2160
     * with limit 1920x1920 gives width scale 2.0 and height scale 1.125, so width becomes 1920 and
     * height becomes 2160*1920/3840 = 1080.
     */
    private fun maxButKeepAspect(size: Size, limit: Size): Size {
        val isWillKeepAspect =
            (size.width > limit.width || size.height > limit.height)
        return if (!isWillKeepAspect) {
            size
        } else this.run {
            val withScale = size.width / butMin(1.0f, limit.width.toFloat())
            val heightScale = size.height / butMin(1.0f, limit.height.toFloat())
            if (withScale > heightScale) {
                Size(
                    limit.width,
                    ((size.height * limit.width) / size.width.toDouble()).roundToInt(),
                )
            } else Size(((size.width * limit.height) / size.height.toDouble()).roundToInt(), limit.height)
        }
    }
    /**
     * Orders sizes by pixel area only, so 1920x1080 and 1080x1920 compare as equal.
     */
    private operator fun Size.compareTo(other: Size): Int {
        return (this.width * this.height).compareTo(other.width * other.height)
    }

    /**
     * @return The next codec satisfying the required size and frameRate,
     * or the codec supporting the largest size
     * or null if no codecs can be found.
     */
    private fun getNextCodecName(
        mimeType: String,
        requiredWidth: Int,
        requiredHeight: Int,
        frameRate: Int,
    ): String? {
        // Returns the first candidate that supports the size and rate in either orientation.
        // Failing that, it returns the candidate whose fitted size has the largest area (ties keep
        // the earlier one), or null if none qualifies.
        return internalGetNextCodecName(mimeType) { mediaCodecList ->
            var maxKnownSize = Size(0, 0)
            var result: String? = null
            // Finds a codec that supports the specified size and frameRate.
            // Otherwise, finds the codec that can support the largest resolution.
            mediaCodecList.firstNotNullOfOrNull { codecInfo ->
                val videoCaps = codecInfo.getCapabilitiesForType(mimeType).videoCapabilities
                // Checking the swapped dimensions also accepts encoders whose limits only allow
                // the landscape form of a portrait size.
                if (videoCaps.areSizeAndRateSupported(requiredWidth, requiredHeight, frameRate.toDouble()) ||
                    videoCaps.areSizeAndRateSupported(requiredHeight, requiredWidth, frameRate.toDouble())
                ) {
                    return@firstNotNullOfOrNull codecInfo.name
                }
                val requeredSize = Size(requiredWidth, requiredHeight)
                val maxSupportedSize = Size(
                    videoCaps.supportedWidths.upper,
                    videoCaps.supportedHeights.upper,
                )
                val currentKnownSize = maxButKeepAspect(requeredSize, maxSupportedSize)
                if (currentKnownSize > maxKnownSize) {
                    result = codecInfo.name
                    maxKnownSize = currentKnownSize
                }
                // Returning null keeps firstNotNullOfOrNull scanning.
                null
            } ?: result
        }
    }

    /**
     * Returns null on success and an error message on failure. On success the codec is started
     * with its input surface bound to the engine context.
     */
    @Keep
    fun init(
        formatName: String,
        width: Int,
        height: Int,
        frameRate: Float,
        bitrate: Int,
    ): String? {
        val frameRateInt = frameRate.toInt()
        var usedBitrate = bitrate
        if (usedBitrate <= 0) {
            // Default bitrate when none is given is width*height*fps/4, e.g. 1920x1080 at 30 fps
            // gives 15,552,000 bit/s. The frame rate is truncated first, so 29.97 counts as 29.
            usedBitrate = width * height * frameRateInt / 4
        }
        // Keyframe spacing in seconds, aiming at about KEYFRAME_INTERVAL frames. At 30 fps, 150/30
        // + 0.5 = 5.5 truncates to 5 s; at 60 fps, 2.5 + 0.5 gives 3 s.
        val iFrameInterval = (
            KEYFRAME_INTERVAL / frameRate + /* for rounding to positive int */ 0.5f
            ).toInt()
        val format = MediaFormat()

        format.setString(MediaFormat.KEY_MIME, formatName)
        // Surface color format because frames come in through createInputSurface, not through
        // input buffers.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
        )
        format.setInteger(MediaFormat.KEY_WIDTH, width)
        format.setInteger(MediaFormat.KEY_HEIGHT, height)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRateInt)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)
        format.setInteger(MediaFormat.KEY_BIT_RATE, usedBitrate)

        var surface: Surface? = null
        // Mutable holder captured by the callback, which uses it to fetch and release output
        // buffers.
        val codecRef = Ref.ObjectRef<MediaCodec>()
        try { // try to init & configure the encoder
            val nextCodecName = getNextCodecName(formatName, width, height, frameRateInt)
            // Falls back to the platform's default encoder for the mime type when no candidate is
            // found.
            codecRef.element = nextCodecName?.let {
                MediaCodec.createByCodecName(nextCodecName)
            } ?: MediaCodec.createEncoderByType(formatName)

            val callback: MediaCodec.Callback =
                object : MediaCodec.Callback() {
                    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
                        // ignore
                    }

                    // gets called on every new encoded frame

                    override fun onOutputBufferAvailable(
                        codec: MediaCodec,
                        index: Int,
                        info: MediaCodec.BufferInfo,
                    ) {
                        // Negative indices are ignored before the lock is taken.
                        if (index < 0) return
                        // Holding releaseLock and checking isReleased means a buffer is never read
                        // after cleanup has released the codec.
                        releaseLock.withLock {
                            if (isReleased) return
                            // endOfStream (meaning finish() was called) => post cleanup function
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                // cleanup runs on the engine thread, not on this callback thread,
                                // and takes releaseLock there.
                                engineThread.post { cleanup() }
                            } else {
                                val outputBuffer = codecRef.element.getOutputBuffer(index)
                                // Each encoded frame goes to the native side with the handles from
                                // the constructor. The buffer is then returned to the codec
                                // without rendering.
                                CodecService.onEncodedFrameAvailable(
                                    ndkCodecServiceHandle,
                                    encoderHandle,
                                    outputBuffer,
                                    info.size,
                                )
                                codecRef.element.releaseOutputBuffer(index, false)
                            }
                        }
                    }

                    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
                        // The end-of-stream buffer will not arrive, so resources are released here.
                        engineThread.post { cleanup() }
                    }

                    override fun onOutputFormatChanged(mediaCodec: MediaCodec, format: MediaFormat) {
                        // ignore
                    }
                }

            // Set before configure so the codec runs in asynchronous mode, with its callbacks
            // delivered on handlerThread.
            codecRef.element.setCallback(callback, handler)

            codecRef.element.configure(
                format,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE,
            )

            // The input surface is created after configure and before start, and it is what gets
            // bound to the engine's context.
            surface = codecRef.element.createInputSurface()
            CoreNativeApi.bindRecordableContext(ubqId, surface, width, height)
            codecRef.element.start() // listen for frames
            mediaCodec = codecRef.element
            return null
        } catch (e: Exception) {
            // On failure, whatever was created is released. mediaCodec stays unset, so finish and
            // cleanup find no codec.
            runCatching {
                codecRef.element?.release()
                surface?.release()
            }
            return e.message ?: "initVideoEncoder failed."
        }
    }

    @Keep
    fun finish() {
        // After end of input is signalled, the end-of-stream output buffer triggers cleanup
        // through the callback.
        releaseLock.withLock {
            if (!isReleased) {
                mediaCodec?.signalEndOfInputStream() // at some point after this resources will be cleaned up
            }
        }
    }

    @Keep
    fun cleanup() {
        // Guarded by releaseLock and isReleased, so unregistering, marking released and releasing
        // the codec happen only once.
        releaseLock.withLock {
            if (!isReleased) {
                runningEncoders.remove(ubqId)
                isReleased = true
                mediaCodec?.release()
                mediaCodec = null
            }
        }

        // Runs outside the lock on every call. quitSafely lets already queued callbacks run, and
        // those then see isReleased and return.
        handlerThread.quitSafely()
    }

    companion object {
        /**
         * Target number of frames between keyframes, converted to seconds in init.
         */
        private const val KEYFRAME_INTERVAL = 150f
        private val runningEncoders = ConcurrentHashMap<Int, VideoEncoderState>()
    }
}

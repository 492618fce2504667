/*
 * Keeps a registry of audio and video decoders under integer ids, handing those ids to the native
 * layer and routing its update, invalidate and destroy calls to the matching decoder. Creating and
 * destroying decoders takes the write side of one read-write lock. Update and invalidate take the
 * read side, so they can overlap each other but never a map change. Each update call resets a
 * per-thread JniError.ErrorState, turns failures into a logged description and returns that
 * description to the native caller. The external functions at the end are calls into native code.
 */
package ly.img.engine.internal.android.codec

import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import dalvik.annotation.optimization.FastNative
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import ly.img.engine.internal.android.JniError

internal object CodecService {

    /**
     * Fair mode grants the lock roughly in arrival order, so a waiting create or destroy is not
     * starved by a steady stream of update readers.
     */
    private val codecLock = ReentrantReadWriteLock(true)
    /**
     * One counter serves both maps, so an id never names both an audio and a video decoder. It is
     * only read and bumped inside the write lock.
     */
    private var nextDecoderId: Int = 0
    private val videoDecoders = HashMap<Int, VideoDecoder>()
    private val audioDecoders = HashMap<Int, AudioDecoder>()

    @Keep
    @JvmStatic
    fun createAudioDecoder(ndkInstanceHandle: Long, avContainer: Long) = codecLock.write {
        // Post-increment hands out the current value, so the first decoder gets 0 and the next
        // gets 1.
        val decoderId = nextDecoderId++
        val decoder = AudioDecoder()
        decoder.source = AudioSource(avContainer)
        // The calling thread must have a Looper; otherwise this throws before the decoder is put
        // into the map.
        if (Looper.myLooper() == null) throw IllegalStateException("CodecServiceAudioDecoder created outside of an Engines thread")
        decoder.apply {
            queue = F0.f_2()
            lock = ReentrantLock(true)
            position = -1
            // The thread is only constructed here; nothing in this method starts it.
            thread = Thread(DecoderThread(decoder, ndkInstanceHandle, decoderId))
        }
        audioDecoders[decoderId] = decoder
        // codecLock.write returns its block's value, so this id becomes the function's Int result.
        decoderId
    }

    @Keep
    @JvmStatic
    fun createVideoDecoder(ndkInstanceHandle: Long, avContainer: Long, textureHandle: Int) = codecLock.write {
        val decoderId = nextDecoderId++
        videoDecoders.put(
            decoderId,
            VideoDecoder(ndkInstanceHandle, decoderId, VideoSource(avContainer), textureHandle)
        )

        decoderId
    }

    /**
     * This destroy method is used by CodecService-NDK-Layer to signal that an audioDecoder will no
     * longer be used and all used resources can be freed.
     */
    @Keep
    @JvmStatic
    fun destroyAudioDecoder(decoderId: Int): Unit = codecLock.write {
        // Removing the decoder first makes later updates report it as not found, and the write
        // lock keeps any update from running while it is released.
        val decoder = audioDecoders.remove(decoderId)

        if (decoder == null) {
            Log.e("CodecService", "Decoder $decoderId not found while destroyVideoDecoder.")
            // This returns from the enclosing function through the inline lambda; write still
            // unlocks in its finally block.
            return
        }

        decoder.release()
    }

    /**
     * This destroy method is used by CodecService-NDK-Layer to signal that a videoDecoder will no
     * longer be used and all used resources can be freed.
     */
    @Keep
    @JvmStatic
    @Throws(NativeVideoDecoder.InvalidVideoSource::class)
    fun destroyVideoDecoder(decoderId: Int): Unit = codecLock.write {
        val videoDecoder = videoDecoders.remove(decoderId)

        if (videoDecoder == null) {
            Log.e("CodecService", "Decoder $decoderId not found while destroyVideoDecoder.")
            return
        }

        videoDecoder.release()
    }

    @Keep
    @JvmStatic
    fun invalidateVideoTexture(decoderId: Int, frameTime: Int): Unit = codecLock.read {
        val videoDecoder = videoDecoders[decoderId]

        if (videoDecoder == null) {
            Log.e("CodecService", "Decoder $decoderId not found while invalidateVideoTexture.")
            return
        }

        // Invalidation only needs the read lock because it does not change the map.
        videoDecoder.invalidate(frameTime)
    }

    /**
     * This method handles update and error-handling for a AudioDecoder which is managed
     * by the CodecService.
     *
     * All exceptions get one last chance to get handled in here.
     */
    @Keep
    @JvmStatic
    fun updateAudioPosition(decoderId: Int, frameTime: Int): String? {
        // The state is kept per thread and reused across calls, so message and cause are cleared
        // first; otherwise an earlier failure would be described again.
        val codecErrorState = JniError.threadErrors.getOrPut(Thread.currentThread()) { JniError.ErrorState() }
        codecErrorState.message = null
        codecErrorState.cause = null

        // An EngineError is caught and left as is, so the description comes from what the error
        // state already holds. Any other Exception overwrites message and cause with
        // UncatchedJniException and the exception itself.
        try {
            codecLock.read {
                val audioDecoder = audioDecoders[decoderId]
                    ?: throw codecErrorState.fail(codecErrorState, message = "AudioDecoder $decoderId not found while updateAudioPosition.")

                audioDecoder.updatePosition(frameTime)
            }
        } catch (engineError: JniError.EngineError) {
        } catch (exception: Exception) {
            codecErrorState.message = "UncatchedJniException"
            codecErrorState.cause = exception
        }

        // Whatever describe yields is logged when non-null and returned as this call's result.
        val description = codecErrorState.describe()

        description?.let {
            Log.e("AudioDecoder", it)
        }

        return description
    }

    /**
     * This method handles update and error-handling for a VideoDecoder which is managed
     * by the CodecService.
     *
     * All exceptions get one last chance to get handled in here.
     */
    @Keep
    @JvmStatic
    fun updateVideo(decoderId: Int, frameTime: Int): String? {
        // Same reset-then-describe flow as updateAudioPosition, but for the video map.
        val codecErrorState = JniError.threadErrors.getOrPut(Thread.currentThread()) { JniError.ErrorState() }
        codecErrorState.message = null
        codecErrorState.cause = null

        try {
            codecLock.read {
                val videoDecoder = videoDecoders[decoderId]
                    ?: throw codecErrorState.fail(codecErrorState, message = "VideoDecoder $decoderId not found while updateVideo.")

                videoDecoder.update(frameTime)
            }
        } catch (engineError: JniError.EngineError) {
        } catch (exception: Exception) {
            codecErrorState.message = "UncatchedJniException"
            codecErrorState.cause = exception
        }

        val description = codecErrorState.describe()
        description?.let {
            Log.e("VideoDecoder", it)
        }

        return description
    }

    @Keep
    external
    @FastNative
    @JvmStatic
    fun onEncodedFrameAvailable(avContainer: Long, frameTime: Int, frameBuffer: ByteBuffer, frameSize: Int): Boolean

    @Keep
    external
    @FastNative
    @JvmStatic
    fun audioBufferNeedChunk(ndkControlHandle: Long, decoderId: Int): Int

    @Keep
    external
    @FastNative
    @JvmStatic
    fun onVideoFrameAvailable(ndkControlHandle: Long, streamHandle: Int, decoderId: Int)

    @Keep
    external
    @FastNative
    @JvmStatic
    fun onAudioChunkAvailable(
        ndkControlHandle: Long, decoderId: Int, streamHandle: Int,
        buffer: ByteBuffer, position: Int, chunkIndex: Int
    ): Boolean
}

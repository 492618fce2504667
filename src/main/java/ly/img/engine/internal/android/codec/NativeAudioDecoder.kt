package ly.img.engine.internal.android.codec

import android.media.MediaCodec
import android.util.Log
import java.util.concurrent.locks.ReentrantLock

/**
 * More or less a wrapper for the android.media.MediaCodec.
 */
class NativeAudioDecoder(private var extractor: AudioSource) {

    class InvalidAudioSource : IllegalAccessException("Not a valid audio source")

    private var released = false
    private val bufferInfo = MediaCodec.BufferInfo()
    private val lock = ReentrantLock(true)
    private var endOfInput: Boolean = false
    private var frameCount = 0
    private var ready = true
    private var chunkIndex = 0
    private var format = extractor.mediaFormat()

    /**
     * initDecoder later moves this to CODEC_SUPPORTED or CODEC_UNSUPPORTED. start() runs after
     * that assignment, so if start() throws, the state stays CODEC_SUPPORTED.
     */
    var state = if (extractor.containerInfo().unsupported) ContentSupport.CONTAINER_UNSUPPORTED else ContentSupport.UNKNOWN
        private set

    /** Holds the codec; stopping and releasing it only logs occurring exceptions. */
    private val codecHolder = ResettableHolder<MediaCodec>({
        try {
            it.stop()
        } catch (e: Exception) {
            Log.e("CodecService-AudioDecoder", "Error stopping decoder", e)
        }
        try {
            it.release()
        } catch (e: Exception) {
            Log.e("CodecService-AudioDecoder", "Error releasing decoder", e)
        }
    }, ::initDecoder)

    /**
     * Tries to instantiate and start the MediaCodec-Resource.
     *
     * Any exception caused while creating the codec is forwarded to the caller. An exception of
     * findDecoderForFormat is only logged.
     */
    @Throws(Exception::class)
    private fun initDecoder(): MediaCodec {
        try {
            CodecListHolder.codecList.value.findDecoderForFormat(format)
        } catch (e: Exception) {
            Log.e("CodecService-AudioDecoder", "Error finding Audio-Decoder for format calling findDecoderForFormat. Try createDecoderByType now.", e)
        }
        val codec = try {
            MediaCodec.createDecoderByType(extractor.containerInfo().mimeType)
                .apply {
                    configure(extractor.mediaFormat(), null, null, 0)
                    state = ContentSupport.CODEC_SUPPORTED
                }
        } catch (e: Exception) {
            Log.e("CodecService-AudioDecoder", "Error finding Audio-Decoder for format calling createDecoderByType. Format Unsupported!", e)
            state = ContentSupport.CODEC_UNSUPPORTED
            throw e
        }
        codec.start()
        ready = true
        return codec
    }

    /**
     * Queues the next encoded audio chunk into the [decoder].
     *
     * @return 0 if the end of stream was queued, 1 if a chunk was queued,
     * 2 on an unexpected input buffer index, 3 if no input buffer was available
     */
    fun feedInput(decoder: MediaCodec): Int {
        // The timeout is in microseconds, so this waits at most 1 ms for a free input buffer.
        val inputIndex = decoder.dequeueInputBuffer(1000)

        when {
            inputIndex >= 0 -> {
                val inputBuf = decoder.getInputBuffer(inputIndex)

                // A null buffer falls through and returns 3, the same as when no buffer was
                // available.
                if (inputBuf != null) {
                    val chunkSize =
                        AVContainerAPI.getEncodedAudioChunk(extractor.nativeHandle, extractor.chunkIndex, inputBuf)
                    // A size of 0 means no more chunks. That empty buffer is queued with the
                    // end-of-stream flag, and chunkIndex stays where it is.
                    val lastChunk = (chunkSize == 0)
                    // The timestamp is chunkIndex × framesPerChunk × 1,000,000 / sampleRate in
                    // microseconds, computed in Long to avoid Int overflow. For example, chunk 10
                    // with 1024 frames per chunk at 44100 Hz gives 232199 µs. An index at or past
                    // totalChunks gets 0.
                    decoder.queueInputBuffer(
                        /* index             */ inputIndex,
                        /* offset            */ 0,
                        /* size              */ chunkSize,
                        /* presentationTimeUs */
                        if (extractor.chunkIndex >= extractor.totalChunks.value) 0
                        else extractor.chunkIndex.toLong() * extractor.framesPerChunk.value * 1_000_000 / extractor.sampleRate.value,
                        /* flags             */ if (lastChunk) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    )
                    if (!lastChunk) extractor.chunkIndex++
                    if (lastChunk) {
                        return 0
                    }
                    return 1
                }
            }
            inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                // no input buffer available yet
            }
            else -> return 2
        }

        return 3
    }

    @Throws(Throwable::class)
    fun finalize() {
        // This only logs; the codec is not freed here, so release() must be called explicitly.
        if (!released) {
            Log.e("CodecService-AudioDecoder", "Leak of resource. You need to call release()")
        }
    }

}

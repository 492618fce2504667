/*
 * Wraps an Android MediaCodec video decoder for a VideoSource. configureDecoder picks a decoder
 * and starts it on the output surface, feedInputBuffer pushes one encoded sample per call, and
 * seekTo moves the source and flushes the codec. Decoder choice falls back in order: the
 * platform's format match, then a search by stream specs that skips blocked decoders, then the
 * HEVC alias for Dolby Vision, and finally creation by mime type. Decoders that keep failing are
 * added to blockedDecoders so later attempts avoid them. Assigning a different codec releases the
 * old instance, and decoderLock serializes codec reuse with seeking.
 */
package ly.img.engine.internal.android.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import android.view.Surface
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToLong

class NativeVideoDecoder(private val source: VideoSource) {
    /**
     * Null when the source has no usable format, and configureDecoder then throws
     * InvalidVideoSource. Low-latency keys are added to and removed from this object during
     * decoder lookup.
     */
    private var mediaFormat = source.getFormat()

    private var sampleIndex = -1
    private var sampleCount = 0
    private val bufferInfo = MediaCodec.BufferInfo()
    var videoSource: VideoSource = source
        private set
    /**
     * Fair lock shared by the codec-reuse step in configureDecoder and by seekTo. Because it is
     * reentrant, seekTo can call configureDecoder while holding it.
     */
    private val decoderLock = ReentrantLock(true)

    /**
     * Volatile so a codec swap made on one thread is visible to others.
     */
    @Volatile
    private var codec: MediaCodec? = null
        set(value) {
            // Assigning a different codec releases the previous one first, so replaced codecs are
            // never released by callers. Assigning the same instance again does nothing.
            if (field != value) {
                field?.release()
                field = value
            }
        }

    private var surface: Surface? = null
    private var codecStarted = false
    private var released = false
    private var resetPending = true
    private var restartRequired = true
    /**
     * Starts from whether the container is supported. configureDecoder later moves it to
     * CODEC_SUPPORTED or CODEC_UNSUPPORTED.
     */
    var codecState: CodecState = if (source.getContainerInfo().isSupported) {
        CodecState.CONTAINER_SUPPORTED
    } else {
        CodecState.CONTAINER_UNSUPPORTED
    }
        private set


    val seekTimestamps = TreeSet<Long>().also { it.add(0) }

    /**
     * Codec names excluded from the spec-based search. Entries are only ever added, so a decoder
     * once blocked stays blocked for later configureDecoder calls on this instance.
     */
    private val blockedDecoders = ArrayList<String>()

    var retryCount = 0
        private set

    /**
     * Configure the MediaCodec decoder.
     *
     * @param retry if true, the current decoder is blocked before a new one is searched.
     * @throws InvalidVideoSource if media format isn't valid.
     */
    @Throws(InvalidVideoSource::class)
    fun configureDecoder(retry: Boolean) {
        // Does nothing once released.
        if (released) {
            return
        }

        retryCount = 0
        val mediaFormat = this.mediaFormat ?: throw InvalidVideoSource("Not a valid video source: ${videoSource.uri}, format: ${videoSource.getFormat()}")
        // On retry the decoder currently in use is blocked. This also makes the loop below skip
        // the official lookup and search by specs for another decoder.
        if (retry) {
            val currentName = codec?.name
            if (currentName != null && !blockedDecoders.contains(currentName)) {
                blockedDecoders.add(currentName)
            }
        }

        // Name of the decoder chosen in this attempt, or KEY_MIME_TYPE_DECODER once the
        // last-resort mime-type creation is used. The catch blocks read it to decide whether to
        // give up.
        var supported: String? = null
        // true if low latency was requested in the last attempt
        var useSpecs = false
        // Each failed attempt loops again. On Android R and later a decoder is first tried with
        // low latency requested, the next pass retries the same name without it, and the pass
        // after that blocks it. Example: decoder A fails with low latency, fails again without it,
        // and the third pass adds A to blockedDecoders and searches anew. Before R, every failure
        // blocks the decoder on the next pass.
        while (true) {
            val surface = surface
            // Checked on every pass: without a valid output surface nothing is configured and
            // codecState is left unchanged.
            if (surface == null || !surface.isValid) {
                return
            }

            try {
                val lastDecoder = supported
                // Only reached with useSpecs false, that is, after the same name has also failed
                // without low latency, or on pre-R devices. So the name is blocked and a new
                // search starts.
                if (!useSpecs && lastDecoder != null) {
                    blockedDecoders.add(lastDecoder)
                    supported = null
                }

                if (!useSpecs && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    mediaFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1)
                    mediaFormat.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, true)
                    useSpecs = true
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        mediaFormat.removeKey(MediaFormat.KEY_LOW_LATENCY)
                        mediaFormat.removeFeature(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)
                    }
                    useSpecs = false
                }

                // The platform's format match is used only while nothing is blocked, since
                // findDecoderForFormat takes no list of names to skip.
                if (blockedDecoders.isEmpty()) {
                    supported = try {
                        CodecListHolder.codecList.value.findDecoderForFormat(mediaFormat)
                    } catch (e: Exception) {
                        Log.w(LOG_TAG, "No decoder offically match $mediaFormat, let's try to find by specs.", e)
                        null
                    }
                }

                // fallback: search a decoder by specs
                if (supported == null) {
                    supported = findDecoderBySpecs(
                        mime = videoSource.getContainerInfo().mimeType,
                        length = videoSource.durationUs,
                        frameCount = videoSource.frameCount,
                        frameRate = videoSource.frameRate,
                        blockedDecoders = blockedDecoders,
                    )
                }

                // fallback: search by specs with the alias mime type
                if (supported == null) {
                    // Lower-cased with a fixed locale so the key matches whatever the device
                    // language. Only Dolby Vision has an alias, and it maps to HEVC.
                    mimeTypeAliases[videoSource.getContainerInfo().mimeType.lowercase(Locale.ENGLISH)]?.also {
                        supported = findDecoderBySpecs(
                            mime = it,
                            length = videoSource.durationUs,
                            frameCount = videoSource.frameCount,
                            frameRate = videoSource.frameRate,
                            blockedDecoders = blockedDecoders,
                        )
                    }
                }
                // If the found name equals the current codec, that codec is stopped (if started),
                // reset under decoderLock and reused. Otherwise, or if reuse throws, a new codec
                // is created by name. With no name at all, a decoder is created from the mime type
                // as the last resort.
                replaceCodec(
                    supported?.let { name ->
                        decoderLock.withLock {
                            if (released) {
                                null
                            } else {
                                try {
                                    codec?.takeIf { it.name == name }
                                        ?.also {
                                            if (codecStarted) {
                                                codecStarted = false
                                                it.stop()
                                            }
                                            it.reset()
                                        }
                                } catch (exception: Exception) {
                                    // only catch exception (and not Throwable, Errors...)
                                    Log.i(LOG_TAG, "${name}Error while try to reusing decoder: ", exception)
                                    null
                                }
                            }
                        } ?: MediaCodec.createByCodecName(name)
                    } ?: run {
                        // Set before the call so that an exception thrown by createDecoderByType
                        // itself is already treated as the final failure by the catch blocks.
                        supported = KEY_MIME_TYPE_DECODER
                        MediaCodec.createDecoderByType(videoSource.getContainerInfo().mimeType)
                            .also {
                                supported = KEY_MIME_TYPE_DECODER
                            }
                    },
                )

                // codecStarted is cleared before configure and set only after start succeeds, so a
                // throw leaves it false and an unstarted codec is never stopped.
                codec?.also { decoder ->
                    codecStarted = false
                    decoder.configure(videoSource.getFormat(), this.surface, null, 0)
                    decoder.start()
                    codecStarted = true
                    codecState = CodecState.CODEC_SUPPORTED
                }
                break
            } catch (exception: IllegalArgumentException) {
                // Only a failure of the last-resort decoder ends the loop. Any other
                // IllegalArgumentException falls through, and the next pass either drops low
                // latency or blocks the name.
                if (supported == KEY_MIME_TYPE_DECODER) {
                    codecState = CodecState.CODEC_UNSUPPORTED
                    Log.i(LOG_TAG, "No Decoder resource found, the device does't fit the minimum requirements for this video format. We give up! MimeType: ${videoSource.getContainerInfo().mimeType}, Format: $mediaFormat", exception)
                    replaceCodec(null)
                    break
                }
                // try again
            } catch (exception: Exception) {
                // Same rule for other exceptions: give up and drop the codec only after the
                // mime-type fallback has failed; otherwise log and loop.
                if (supported == KEY_MIME_TYPE_DECODER) {
                    Log.w(LOG_TAG, "Fatal Error while creating decoder. We give up! :-(", exception)
                    codecState = CodecState.CODEC_UNSUPPORTED
                    replaceCodec(null)
                    break
                } else {
                    Log.w(LOG_TAG, "Decoder refuses video format: $supported format: $mediaFormat", exception)
                }
            }
        }
        if (blockedDecoders.size > 0) {
            Log.i(
                LOG_TAG,
                "Some decoder resources are blocked by the device or another Application." +
                    "The decoding is maybe slow, this can be a limitation of cheap devices, an issue with input video format, or an issue with another Application." +
                    "Sorry, but there is nothing ExampleSoft can do against it." +
                    "\nBlocked decoders are: [\n" +
                    blockedDecoders.joinToString(",\n", transform = IDENTITY_STRING_MAPPER) +
                    "\n" +
                    "]\n" +
                    "The video format is: $mediaFormat"
            )
        } else {
            Log.i(LOG_TAG, "Decoder resource found: $supported, format: $mediaFormat")
        }

        // Runs after every configuration, including a failed one, so decoding restarts from no
        // sample and a reset and restart are marked pending.
        sampleIndex = -1

        resetPending = true
        restartRequired = true
    }

    /**
     * Queues at most one encoded sample and reports the outcome: 0 end of stream, 1 sample queued,
     * 2 dequeue error, 3 no input buffer yet (also returned when the index yields no buffer). The
     * source's sampleIndex advances only after a real sample is queued, so a call after end of
     * stream reads the same index again.
     */
    fun feedInputBuffer(decoder: MediaCodec): Int {
        // Waits at most 1000 microseconds for a free input buffer.
        val inputBufferIndex = decoder.dequeueInputBuffer(1000)
        if (inputBufferIndex >= 0) {
            val inputBuffer = decoder.getInputBuffer(inputBufferIndex)
            if (inputBuffer != null) {
                // skip the samples before the start time, they don't need to be decoded
                while (videoSource.getCurrentTimeMs() < videoSource.startTimeMs && videoSource.sampleIndex < videoSource.getSampleCount()) {
                    videoSource.sampleIndex++
                }

                val sampleRead = AVContainerAPI.getEncodedVideoChunk(videoSource.uri, videoSource.sampleIndex, inputBuffer)

                // nothing read means end of stream
                val isEndOfStream = sampleRead == 0
                // The buffer timestamp comes from the per-sample presentation times. An index
                // outside that list gets 0.
                val sampleTime = videoSource.presentationTimeUs.value.let {
                    if (videoSource.sampleIndex in 0..it.lastIndex) {
                        it[videoSource.sampleIndex]
                    } else {
                        0L
                    }
                }
                decoder.queueInputBuffer(
                    inputBufferIndex,
                    0,
                    sampleRead,
                    sampleTime,
                    if (isEndOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0,
                )
                if (isEndOfStream) {
                    return 0 // end of stream
                }
                videoSource.sampleIndex += 1
                return 1 // sample queued
            }
        } else if (inputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
            // Any negative index other than try-again-later is reported as an error.
            return 2 // error
        }
        return 3 // no input buffer available yet
    }

    /**
     * Update sampleIndex.
     */
    @Throws(InvalidVideoSource::class)
    fun seekTo(timeMS: Int) {
        // Runs under decoderLock so it cannot interleave with codec reuse in configureDecoder.
        decoderLock.withLock {
            if (released) {
                return // stop immediate
            }
            try {
                videoSource.apply {
                    // Moves the source to the sample for timeMS and makes that sample's time the
                    // new start, so feedInputBuffer's skip loop drops nothing before it.
                    sampleIndex = getTimeSampleIndex(timeMS)
                    startTimeMs = getCurrentTimeMs()
                    getCurrentTimeMs()
                }

                try {
                    if (codecStarted) {
                        // Flushing discards buffers queued before the seek. It is only done on a
                        // started codec, and a failure here is printed and ignored.
                        codec?.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                sampleIndex = -1

                resetPending = true
                restartRequired = true
            } catch (e: IllegalStateException) {
                e.printStackTrace()

                // reconfigure the decoder if seeking failed
                configureDecoder(false)
            }
        }
    }

    /**
     * Goes through the codec setter, which releases the previous instance.
     */
    private fun replaceCodec(codec: MediaCodec?) {
        if (this.codec != codec) {
            this.codec = codec
        }
    }

    companion object {
        // HEVC for backwards compatibility if the Android device does not support decoding of Dolby Vision.
        private val mimeTypeAliases = mapOf(
            MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION to MediaFormat.MIMETYPE_VIDEO_HEVC,
        )

        private const val LOG_TAG = "CodecService-VideoDecoder"

        /**
         * Marks that the decoder came from createDecoderByType rather than from a looked-up name.
         * The catch blocks treat a failure with this value as final.
         */
        private const val KEY_MIME_TYPE_DECODER = "[MIME_TYPE_DECODER]"

        fun applyFrameRate(frameRate: Double) {
            // frame duration in microseconds, the result is not used
            (TimeUnit.SECONDS.toMicros(1) / frameRate).roundToLong()
        }
    }

    /**
     * Cleanup at garbage collection when release() was never called. The codec is stopped only if
     * it was started and then released, each step catching its own exception so one failure does
     * not skip the other.
     */
    protected fun finalize() {
        if (!released) {
            Log.w(LOG_TAG, "Leak of resource. You need to call release()")
            codec?.let {
                if (codecStarted) { // avoid stop on stopped and release on initialized codec
                    try {
                        codecStarted = false
                        it.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class InvalidVideoSource(message: String) : IllegalAccessException(message)
}

/*
 * Decodes the first audio track of a media source to raw PCM with MediaCodec and saves it as a WAV
 * file in the cache directory. The extractor feeds compressed samples into the decoder while
 * decoded output is appended to an in-memory buffer. A format change on the output can update the
 * sample rate and channel count that go into the header. A source longer than 60 seconds, one with
 * no audio track or no decoded bytes, and any exception all yield null. The codec is stopped and
 * released before the extractor, each in its own finally block.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

internal fun extractAudioTrack(useCase: ExtractAudioTrackUseCase, source: String): File? {
    val extractor = MediaExtractor()
    return try {
        extractor.setDataSource(source)
        // Picks the first track whose MIME type begins with "audio/"; a track with no MIME type is
        // skipped.
        val audioTrackIndex = (0 until extractor.trackCount).firstOrNull { i ->
            extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
                ?.startsWith("audio/") == true
        } ?: run {
            Timber.tag("Acme Debug")
                .d("Acme debug - voice changer: video has no audio track ($source)")
            return null
        }
        extractor.selectTrack(audioTrackIndex)
        val inputFormat = extractor.getTrackFormat(audioTrackIndex)

        // A missing duration becomes -1, so the 60-second check below passes and the per-sample
        // check in the decode loop becomes the only limit; 60_000_000 microseconds is 60 seconds.
        val durationUs = inputFormat.takeIf { it.containsKey(MediaFormat.KEY_DURATION) }
            ?.getLong(MediaFormat.KEY_DURATION) ?: -1L
        if (durationUs > 60_000_000) {
            Timber.tag("Acme Debug").d("Acme debug - voice changer: source exceeds 60s ($source)")
            return null
        }

        val mime = inputFormat.getString(MediaFormat.KEY_MIME) ?: return null
        val codec = MediaCodec.createDecoderByType(mime)
        try {
            codec.configure(inputFormat, null, null, 0)
            codec.start()

            // The starting rate and channel count come from the track format; if either key is
            // missing, getInteger throws and the outer catch returns null.
            var sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val pcmBuffer = ByteArrayOutputStream()
            val info = MediaCodec.BufferInfo()
            var sawInputEOS = false
            var sawOutputEOS = false
            var exceededDuration = false

            // Input stops once end of stream has been queued, but the loop keeps draining output
            // until the decoder flags its own end of stream.
            while (!sawOutputEOS) {
                if (!sawInputEOS) {
                    // The timeout is 10_000 microseconds (10 ms); a negative index means no input
                    // buffer is free yet, so this iteration only polls output.
                    val inputIdx = codec.dequeueInputBuffer(10_000)
                    if (inputIdx >= 0) {
                        val buf = codec.getInputBuffer(inputIdx)
                        // readSampleData returns -1 when no samples are left, and a null buffer is
                        // treated the same way.
                        val size = buf?.let { extractor.readSampleData(it, 0) } ?: -1
                        // A sample stamped past 60 seconds is not queued; end of stream is sent
                        // instead, so the decoder finishes with what it already has.
                        if (size >= 0 && extractor.sampleTime > 60_000_000) {
                            exceededDuration = true
                        }
                        if (size < 0 || exceededDuration) {
                            codec.queueInputBuffer(inputIdx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            sawInputEOS = true
                        } else {
                            codec.queueInputBuffer(inputIdx, 0, size, extractor.sampleTime, 0)
                            // Advancing only after queuing means each sample is read exactly once.
                            extractor.advance()
                        }
                    }
                }

                // Other negative codes, such as try-again-later, match no branch and just loop
                // again.
                val outputIdx = codec.dequeueOutputBuffer(info, 10_000)
                when {
                    outputIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        val outFmt = codec.outputFormat
                        sampleRate = outFmt.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channelCount = outFmt.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    }

                    outputIdx >= 0 -> {
                        val outBuf = codec.getOutputBuffer(outputIdx)
                        // Codec-config buffers are skipped, so only decoded audio reaches the PCM
                        // buffer.
                        val isCodecConfig = (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
                        if (outBuf != null && info.size > 0 && !isCodecConfig) {
                            val chunk = ByteArray(info.size)
                            outBuf.position(info.offset)
                            outBuf.get(chunk, 0, info.size)
                            pcmBuffer.write(chunk)
                        }
                        // The buffer goes back to the codec even when nothing was copied;
                        // otherwise the decoder would run out of output buffers.
                        codec.releaseOutputBuffer(outputIdx, false)
                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            sawOutputEOS = true
                        }
                    }
                }
            }

            // Audio that has already been decoded is still discarded when the source ran past 60
            // seconds.
            if (exceededDuration) {
                Timber.tag("Acme Debug").d("Acme debug - voice changer: source exceeds 60s ($source)")
                return null
            }

            val pcmBytes = pcmBuffer.toByteArray()
            if (pcmBytes.isEmpty()) {
                Timber.tag("Acme Debug").d("Acme debug - voice changer: decoded 0 PCM bytes ($source)")
                return null
            }

            // Wrap the raw PCM samples in a WAV container
            val wavFile = File(useCase.context.cacheDir, "vc_extracted_${System.nanoTime()}.wav")
            // The header from createWavHeader, built from the PCM byte count, sample rate and
            // channel count, is written before the samples.
            FileOutputStream(wavFile).use { out ->
                out.write(useCase.createWavHeader(pcmBytes.size, sampleRate, channelCount))
                out.write(pcmBytes)
            }
            Timber.tag("Acme Debug")
                .d("Acme debug - voice changer: extracted WAV ${wavFile.name} (${wavFile.length()} bytes)")
            wavFile
        } finally {
            // Each call is wrapped separately, so a failing stop neither skips release nor
            // replaces the result.
            runCatching { codec.stop() }
            runCatching { codec.release() }
        }
    } catch (e: Exception) {
        Timber.tag("Acme Debug")
            .d("Acme debug - voice changer: audio extraction failed: ${e.message}")
        null
    } finally {
        extractor.release()
    }
}

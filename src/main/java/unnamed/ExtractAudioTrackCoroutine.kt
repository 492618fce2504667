/*
 * Decodes the first audio track of a media source to raw PCM and saves it as a WAV file in the
 * cache. Media up to the time limit is accepted. The extractor feeds compressed samples into a
 * decoder while decoded output is drained into memory, in one loop. If the track declares a longer
 * duration, the code gives up before decoding. If a sample's timestamp passes the limit, the
 * result is discarded after decoding. Every failure path returns null, and the decoder and
 * extractor are released in all cases.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * 60 seconds in microseconds, the unit of track durations and sample timestamps.
 */
private const val MAX_AUDIO_DURATION_US = 60_000_000L

private fun extractAudioTrack(source: String, owner: ExtractAudioTrackUseCase): File? {
    val extractor = MediaExtractor()
    var decoder: MediaCodec? = null
    try {
        extractor.setDataSource(source)

        var audioTrackIndex: Int? = null
        // Only the first track whose MIME type starts with "audio/" is used, and tracks without a
        // MIME type are skipped.
        for (index in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
            if (mime.startsWith("audio/")) {
                audioTrackIndex = index
                break
            }
        }
        val trackIndex = audioTrackIndex ?: run {
            Timber.i("Freepik Debug")
            return null
        }

        extractor.selectTrack(trackIndex)
        val format = extractor.getTrackFormat(trackIndex)

        // A missing duration becomes -1, so it passes the check below and only the per-sample
        // limit can stop such a track.
        val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) {
            format.getLong(MediaFormat.KEY_DURATION)
        } else {
            -1L
        }
        if (durationUs > MAX_AUDIO_DURATION_US) {
            Timber.i("Freepik Debug")
            return null
        }

        val mime = format.getString(MediaFormat.KEY_MIME) ?: return null
        decoder = MediaCodec.createDecoderByType(mime)
        decoder.configure(format, null, null, 0)
        decoder.start()

        // These start from the track format and may be replaced when the decoder reports its
        // actual output format.
        var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

        val pcmStream = ByteArrayOutputStream()
        val bufferInfo = MediaCodec.BufferInfo()

        var outputDone = false
        var inputDone = false
        var exceededLimit = false

        while (!outputDone) {
            // Feed input
            if (!inputDone) {
                // Waits up to 10 ms for a free input buffer, and a negative index just skips
                // feeding on this pass.
                val inputIndex = decoder.dequeueInputBuffer(10_000L)
                if (inputIndex >= 0) {
                    val inputBuffer = decoder.getInputBuffer(inputIndex)
                    val sampleSize = inputBuffer?.let { extractor.readSampleData(it, 0) } ?: -1
                    // A sample stamped after 60 s sets the flag, so this sample is not queued and
                    // end of stream is sent instead.
                    if (sampleSize >= 0 && extractor.sampleTime > MAX_AUDIO_DURATION_US) {
                        exceededLimit = true
                    }

                    if (sampleSize >= 0 && !exceededLimit) {
                        decoder.queueInputBuffer(
                            inputIndex, 0, sampleSize,
                            extractor.sampleTime, 0,
                        )
                        extractor.advance()
                    } else {
                        // An empty buffer flagged as end of stream makes the decoder finish and
                        // later emit an output buffer carrying the same flag, which ends the loop.
                        decoder.queueInputBuffer(
                            inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM,
                        )
                        inputDone = true
                    }
                }
            }

            // Drain output
            val outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 10_000L)
            when {
                // Output can be in a different rate or channel count than the container declared,
                // and the WAV header must match the decoded PCM.
                outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    sampleRate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                }

                outputIndex >= 0 -> {
                    val outputBuffer = decoder.getOutputBuffer(outputIndex)
                    // Codec config buffers carry setup data rather than audio, so they and empty
                    // buffers are not written to the PCM stream.
                    if (outputBuffer != null && bufferInfo.size > 0 &&
                        (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        val chunk = ByteArray(bufferInfo.size)
                        // The copy starts at the buffer's reported offset, so bytes before it are
                        // not taken as audio.
                        outputBuffer.position(bufferInfo.offset)
                        outputBuffer.get(chunk, 0, bufferInfo.size)
                        pcmStream.write(chunk)
                    }
                    // The buffer must go back to the codec in every case, or the decoder runs out
                    // of output buffers.
                    decoder.releaseOutputBuffer(outputIndex, false)

                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        outputDone = true
                    }
                }
            }
        }

        // Audio past the limit was decoded only up to the cut, so the partial result is dropped
        // instead of being saved.
        if (exceededLimit) {
            Timber.i("Freepik Debug")
            return null
        }

        val pcmBytes = pcmStream.toByteArray()
        if (pcmBytes.isEmpty()) {
            Timber.i("Freepik Debug")
            return null
        }

        // The nanosecond timestamp keeps names apart between calls, so an earlier extraction is
        // not overwritten.
        val outputFile = File(
            owner.context.cacheDir,
            "vc_extracted_${System.nanoTime()}.wav",
        )
        FileOutputStream(outputFile).use { fos ->
            fos.write(ExtractAudioTrackUseCase.wavHeader(pcmBytes.size, sampleRate, channels))
            fos.write(pcmBytes)
        }

        Timber.i("Freepik Debug")
        outputFile.name
        outputFile.length()
        return outputFile
    } catch (e: Exception) {
        Timber.i("Freepik Debug")
        e.message
        return null
    } finally {
        // Stopping or releasing a decoder that failed to configure or start can throw, and
        // runCatching keeps that from skipping the extractor release.
        decoder?.runCatching { stop() }
        decoder?.runCatching { release() }
        extractor.release()
    }
}

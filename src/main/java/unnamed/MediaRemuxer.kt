/*
 * Copies the audio and video tracks of a media file into a new MP4 file without re-encoding,
 * reading with a MediaExtractor and writing with a MediaMuxer. Every wanted track is registered
 * with the muxer before start. Samples are then pulled in a loop and written under the mapped
 * muxer track until no selected track yields data. On an exception the target file is deleted and
 * the exception rethrown, and the extractor and muxer are released in every case.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

class MediaRemuxer(val context: Context) {

    companion object {
        // Copies the audio and video samples of the source into a new MP4 container without re-encoding.
        fun transcodeTracks(source: File, target: File) {
            var extractor: MediaExtractor? = null
            var muxer: MediaMuxer? = null

            try {
                extractor = MediaExtractor()
                extractor.setDataSource(source.absolutePath)
                muxer = MediaMuxer(target.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

                val trackCount = extractor.trackCount
                // Maps each extractor track index to the muxer track index that addTrack returned
                // for it.
                val indexMap = HashMap<Int, Int>()

                for (i in 0 until trackCount) {
                    val format = extractor.getTrackFormat(i)
                    // Tracks without a MIME type are skipped and never selected.
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                    if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                        // Every addTrack call has to happen before muxer.start, which is why all
                        // tracks are registered in this first pass.
                        val muxerIndex = muxer.addTrack(format)
                        indexMap[i] = muxerIndex
                        extractor.selectTrack(i)
                    }
                }

                if (indexMap.isEmpty()) return

                muxer.start()

                // 1 shl 21 gives a 2,097,152-byte buffer, reused for every sample.
                val buffer = ByteBuffer.allocate(1 shl 21)
                val info = MediaCodec.BufferInfo()

                var sawEOF = false
                while (!sawEOF) {
                    // Each pass first assumes the end of data and clears the flag whenever any
                    // track writes a sample, so the loop stops after a pass that writes nothing.
                    sawEOF = true
                    for ((trackIndex, muxerIndex) in indexMap) {
                        extractor.selectTrack(trackIndex)
                        val sampleSize = extractor.readSampleData(buffer, 0)
                        if (sampleSize < 0) continue

                        info.apply {
                            offset = 0
                            size = sampleSize
                            presentationTimeUs = extractor.sampleTime
                            // Only the sync flag is carried over, as the key-frame flag; all other
                            // sample flags become 0.
                            flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0)
                                MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                        }

                        // The extractor reads across all selected tracks, so the sample can belong
                        // to a track other than this loop entry, and its muxer track is looked up
                        // through sampleTrackIndex.
                        muxer.writeSampleData(indexMap.getValue(extractor.sampleTrackIndex), buffer, info)
                        extractor.advance()
                        sawEOF = false
                    }
                }

            } catch (e: Exception) {
                // A failed copy leaves no partial target behind, and the caller gets the failure.
                target.delete()
                throw e
            }
            finally {
                // Each cleanup step has its own try, so a failing stop still lets both releases
                // run.
                try { muxer?.stop() } catch (e: Exception) {}
                try { muxer?.release() } catch (e: Exception) {}
                try { extractor?.release() } catch (e: Exception) {}
            }
        }
    }
}

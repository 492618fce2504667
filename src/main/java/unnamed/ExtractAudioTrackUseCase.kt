package unnamed

import android.content.Context
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Takes the audio track out of a local video (or audio) file and writes it to the cache directory
 * as a 16-bit PCM WAV file, for the voice changer.
 */
class ExtractAudioTrackUseCase(val context: Context) {

    /** The WAV file, or null when the source has no audio track, is longer than 60 s or fails to decode. Blocking. */
    fun extractAudioTrack(path: String): File? = unnamed.extractAudioTrack(this, path)

    /** The 44-byte RIFF/WAVE header of [pcmSize] bytes of 16-bit PCM. */
    fun createWavHeader(pcmSize: Int, sampleRate: Int, channels: Int): ByteArray {
        val byteRate = sampleRate * channels * 2
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            putInt(36 + pcmSize)
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16)
            putShort(1.toShort())
            putShort(channels.toShort())
            putInt(sampleRate)
            putInt(byteRate)
            putShort((channels * 2).toShort())
            putShort(16.toShort())
            put("data".toByteArray(Charsets.US_ASCII))
            putInt(pcmSize)
        }.array()
    }
}

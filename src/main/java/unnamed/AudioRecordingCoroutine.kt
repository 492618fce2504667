/*
 * Extension that reads 16-bit PCM samples from an AudioRecord while isRecording is true, writing
 * them little-endian to the pcm file. After each non-empty read it publishes that chunk's peak as
 * amplitude, from 0 to 1. The output stream is closed when the loop ends.
 */
package unnamed

import android.media.AudioRecord

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val BYTES_PER_SHORT = 2

suspend fun AudioRecorderViewModel.recordAudio(
    bufferSize: Int,
    pcm: File,
    record: AudioRecord,
) {
    // bufferSize is in bytes, so it is halved to get shorts. For example, 4096 bytes gives 2048
    // shorts and a 4096-byte ByteBuffer.
    val buffer = ShortArray(bufferSize / 2)
    val byteBuffer = ByteBuffer.allocate(buffer.size * BYTES_PER_SHORT).order(ByteOrder.LITTLE_ENDIAN)

    FileOutputStream(pcm).use { output ->
        while (isRecording) {
            val read = record.read(buffer, 0, buffer.size)
            if (read > 0) {
                byteBuffer.clear()
                var peak = 0
                for (index in 0 until read) {
                    val sample = buffer[index]
                    // The abs of Short.MIN_VALUE is 32768, which is above Short.MAX_VALUE. Mapping
                    // it to 32767 keeps the peak ratio at 1 or below.
                    val normalized = if (sample == Short.MIN_VALUE) Short.MAX_VALUE.toInt() else kotlin.math.abs(sample.toInt())
                    if (normalized > peak) {
                        peak = normalized
                    }
                    byteBuffer.putShort(buffer[index])
                }
                // Only the bytes filled by this read are written, which is read × 2.
                output.write(byteBuffer.array(), 0, read * BYTES_PER_SHORT)
                amplitude = (peak.toFloat() / Short.MAX_VALUE).coerceIn(0f, 1f)
            }
        }
    }
}

/*
 * Generates version 7 UUIDs: 48 bits of Unix milliseconds followed by random bits, with the
 * version and variant fields overwritten. All shared state is changed under one lock. Within the
 * same millisecond, the previous random bytes are incremented as an 80-bit counter instead of
 * being drawn again, and exhausting that counter throws.
 */
package unnamed

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object UuidV7Generator {

    /** Used to access the current time. */
    var clock: TimeSource? = null

    val lock: ReentrantLock = ReentrantLock()

    /**
     * Millisecond of the last generated UUID; it is -1 before the first call.
     */
    var lastTimestamp: Long = -1L

    /**
     * Reused across calls; it keeps the last random value so that the same-millisecond path can
     * increment it.
     */
    val randomBytes: ByteArray = ByteArray(10)
    val random: SecureRandom = SecureRandom()

    public fun generate(): UUID {
        val currentTimeMillis = clock?.currentTimeMillis() ?: System.currentTimeMillis()
        lock.withLock {
            if (currentTimeMillis == lastTimestamp) {
                var overflow = true
                // Adds one to the bytes as a big-endian number, carrying leftwards only while a
                // byte wraps to zero; for example, bytes ending 0x05, 0xFF become 0x06, 0x00. If
                // all ten bytes were 0xFF, they all wrap and overflow stays true.
                for (i in 9 downTo 0) { // Iterate over 10 bytes.
                    if (overflow) {
                        val incrementedValue = randomBytes[i].inc()
                        overflow = incrementedValue == 0.toByte()
                        randomBytes[i] = incrementedValue
                    }
                }
                if (overflow) {
                    throw IllegalStateException("overflow on same millisecond")
                }
            } else {
                lastTimestamp = currentTimeMillis
                random.nextBytes(randomBytes)
            }
            // The timestamp fills the top 48 bits and bytes 0 and 1 fill the low 16; the version
            // nibble then replaces the top 4 bits of byte 0.
            var mostSignificantBits = currentTimeMillis shl 16
            mostSignificantBits += ((randomBytes[0].toLong() and 0xFFL) shl 8) + (randomBytes[1].toLong() and 0xFFL)
            // Bytes 2–5 form the high 32 bits and bytes 6–9 the low 32; shl 32 followed by ushr 32
            // strips the sign extension from readInt.
            var leastSignificantBits = (readInt(2, randomBytes) shl 32) + (readInt(6, randomBytes) shl 32 ushr 32)
            mostSignificantBits = mostSignificantBits and 0xF000L.inv()
            mostSignificantBits = mostSignificantBits or 0x7000L
            // Clears the top two bits and sets the top one, which gives the binary 10 variant.
            leastSignificantBits = leastSignificantBits shl 2 ushr 2
            leastSignificantBits = leastSignificantBits or Long.MIN_VALUE
            return UUID(mostSignificantBits, leastSignificantBits)
        }
    }

    /**
     * Reads four bytes big-endian. The first byte is left unmasked because its extra sign bits are
     * shifted out of the Int, and the result is sign-extended to Long.
     */
    fun readInt(offset: Int, bytes: ByteArray): Long {
        val result = (bytes[offset].toInt() shl 24) +
            ((bytes[offset + 1].toInt() and 0xFF) shl 16) +
            ((bytes[offset + 2].toInt() and 0xFF) shl 8) +
            (bytes[offset + 3].toInt() and 0xFF)
        return result.toLong()
    }
}

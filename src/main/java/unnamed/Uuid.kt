package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Represents a universally unique identifier (UUID).
 *
 * @property mostSignificantBits most significant bits from 0 to 63 (big-endian)
 * @property leastSignificantBits least significant bits from 64 to 127 (big-endian)
 */
public class Uuid internal constructor(
    private val mostSignificantBits: Long,
    private val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {

    /**
     * Compares as an unsigned 128-bit number: high half first, low half only on a tie. This
     * matches the order of the hex strings, so 8000…-… sorts after 7fff…-….
     */
    public override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            return java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
        }
        return java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    public override fun equals(other: Any?): Boolean =
        this === other ||
            other is Uuid && this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits

    /**
     * XOR folds both halves into one Long, so UUIDs with swapped halves hash alike.
     */
    public override fun hashCode(): Int =
        (mostSignificantBits xor leastSignificantBits).hashCode()

    /**
     * Returns a string representation of this UUID as 36 characters separated into 5 hyphen-separated groups
     * according to UUID specification; for example, `7b13a9ea-97bb-4f66-9826-9a495c88bf89`.
     */
    public override fun toString(): String {
        // The layout is 8-4-4-4-12 hex digits with hyphens at 8, 13, 18 and 23. That is 32 digits
        // plus 4 hyphens, which gives 36 bytes.
        val bytes = ByteArray(36)
        // encode each group to hex from left to right, separated by hyphens
        encodeLongToHex(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        encodeLongToHex(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        encodeLongToHex(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        encodeLongToHex(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        encodeLongToHex(leastSignificantBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    /**
     * Serialization writes a SerializedUuid proxy in place of this object.
     */
    private fun writeReplace(): Any = SerializedUuid(mostSignificantBits, leastSignificantBits)

    /**
     * Reading a Uuid directly from a stream is refused, so every deserialized Uuid comes from the
     * proxy.
     */
    private fun readObject(ois: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    public companion object {
        /**
         * Contains a UUID whose bytes are all zeroes ("00000000-0000-0000-0000-000000000000").
         */
        public val NIL: Uuid = Uuid(0, 0)

    }
} // class Uuid

/*
 * Looks up int keys in an open-addressing table whose slots are tracked by control bytes packed
 * eight to a long, and gives the map content-based equals, hashCode and toString. containsKey and
 * get hash the key into a 7-bit tag and a start slot. They then read eight control bytes at a
 * time, confirm candidate slots by comparing keys, and stop at a group that holds an empty slot.
 * equals, hashCode and toString walk metadata word by word and read keys and values only at filled
 * control bytes. Nothing here writes the arrays, mask or size.
 */
package unnamed

/**
 * Open-addressing map from `int` keys to values. [metadata] holds one control byte per slot,
 * eight slots to a word; a control byte below 0x80 marks a filled slot.
 */
abstract class IntObjectMap<V> {
    /**
     * Byte (i and 7) of word i shr 3 is the control byte of slot i; lookups also read the word
     * after a slot's word, so that word must exist.
     */
    lateinit var metadata: LongArray

    /**
     * keys[i] and values[i] belong to slot i and are read only when its control byte marks it
     * filled.
     */
    lateinit var keys: IntArray

    lateinit var values: Array<Any?>

    @JvmField var mask: Int = 0
    /**
     * Entry count; equals compares it first, and toString uses it to place separators.
     */
    @JvmField var size: Int = 0

    fun containsKey(key: Int): Boolean {
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits are the tag matched against control bytes; the bits above them choose the
        // first slot, reduced by mask.
        val h2 = spread and 0x7f
        val mask = this.mask

        var index = (spread ushr 7) and mask
        var probe = 0

        while (true) {
            val metadata = this.metadata
            val slot = index shr 3
            val offset = (index and 7) shl 3
            // Gathers the eight control bytes from index on, even across two words: for index 11,
            // slot is 1 and offset 24, so bytes 3..7 of word 1 join bytes 0..2 of word 2. At
            // offset 0 the JVM treats a shift by 64 as a shift by 0, so the sign mask zeroes that
            // part.
            val group =
                ((metadata[slot + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                    (metadata[slot] ushr offset)
            // A byte of eq is zero exactly where its control byte equals the tag.
            val eq = h2 * 0x0101010101010101L xor group
            // High bit set in every byte of the group that equals h2 (0x8080808080808080)
            var matches = eq.inv() and (eq - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (matches != 0L) {
                // Trailing zeros over 8 give the candidate's byte position in the group; adding
                // index and masking gives its slot, wrapping past mask.
                val keyIndex = ((matches.countTrailingZeroBits() shr 3) + index) and mask

                if (keys[keyIndex] == key) return true

                matches = matches and (matches - 1L) // Clear the lowest set bit
            }

            // An empty slot in this group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false

            probe += 8
            // The step grows by 8 each round: from slot 3 the groups start at 11, 27, then 51.
            index = (index + probe) and mask
        }
    }

    /**
     * Reads the value mapped by `key`. Returns `null` if there's no value set for `key`.
     */
    operator fun get(key: Int): V? {
        // A null result does not tell an absent key from one mapped to null.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val mask = this.mask

        var index = (spread ushr 7) and mask
        var probe = 0

        while (true) {
            val metadata = this.metadata
            val slot = index shr 3
            val offset = (index and 7) shl 3
            val group =
                ((metadata[slot + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                    (metadata[slot] ushr offset)
            val eq = h2 * 0x0101010101010101L xor group
            var matches = eq.inv() and (eq - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (matches != 0L) {
                val keyIndex = ((matches.countTrailingZeroBits() shr 3) + index) and mask

                if (keys[keyIndex] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[keyIndex] as V?
                }
                matches = matches and (matches - 1L) // Clear the lowest set bit
            }

            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return null

            probe += 8
            index = (index + probe) and mask
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntObjectMap<*>) return false

        if (other.size != size) return false

        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var group = metadata[i]
                // Skip groups without any filled slot
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 7 on the word at lastIndex, where i - lastIndex is 0 and its inverse
                    // has the sign bit, and 8 elsewhere; with three words, slots 0..7 and 8..14
                    // are read.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((group and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            if (value == null) {
                                // Needs containsKey because other[key] is also null for an absent
                                // key.
                                if (other[key] != null || !other.containsKey(key)) return false
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        group = group shr 8
                    }
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var result = 0
            while (true) {
                var group = metadata[i]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((group and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // A sum of per-entry terms ignores slot order, so equal maps hash
                            // alike.
                            result += (value?.hashCode() ?: 0) xor key.hashCode()
                        }
                        group = group shr 8
                    }
                    if (bitCount != 8) return result
                }
                if (i == lastIndex) return result
                i++
            }
        }
        return 0
    }

    final override fun toString(): String {
        if (size == 0) return "{}"
        val builder = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var group = metadata[i]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((group and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            builder.append(key)
                            builder.append("=")
                            // A map held as its own value prints as (this) instead of recursing.
                            builder.append(if (value === this) "(this)" else value)
                            count++
                            if (count < size) builder.append(", ")
                        }
                        group = group shr 8
                    }
                    if (bitCount != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return builder.append('}').toString()
    }
}

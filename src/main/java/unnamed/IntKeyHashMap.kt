/*
 * Maps Int keys to values in an open-addressing table whose control bytes sit eight to a Long in
 * metadata, so one probe reads eight slots at once and tests them with bitwise arithmetic. Each
 * key's scrambled hash splits into a start position (the bits above 7) and a 7-bit tag stored in
 * its control byte. Keys and values sit at the same slot index in parallel arrays. probeIndex
 * finds a key's slot or claims a new one, rehashing in place or growing when growthLeft is spent,
 * and putValue then writes the key and value there. getValue only reads, and removeAt leaves a
 * deleted marker. A sentinel byte after the last slot, followed by a copy of the first group, lets
 * a group read run past the end without wrapping.
 */
package unnamed

import java.util.Arrays

// Open-addressing table with one control byte per slot: 0x80 marks an empty slot, 0xFE a deleted one,
// any value below 0x80 holds the low 7 bits of the key's hash.
class IntKeyHashMap<V> @JvmOverloads constructor(capacity: Int = 6) :
    IntObjectMap<V>() {
    /**
     * Number of empty slots that may still be filled before probeIndex must rehash or grow.
     * Filling a deleted slot does not lower it, and removeAt does not raise it.
     */
    @JvmField
    var growthLeft = 0

    /**
     * Gives every field an array before allocate runs.
     */
    init {
        metadata = SwissTableUtils.EMPTY_CONTROL
        keys = EmptyArrays2.EMPTY_INTS
        values = arrayOfNulls<Any?>(0)
        // Only negative requests are rejected; zero is passed on to allocate.
        if (capacity < 0) {
            throw IllegalArgumentException("Capacity must be a positive value.")
        }
        allocate(SwissTableUtils.unloadedCapacity(capacity))
    }

    /**
     * Empties the table without shrinking it. Every control byte returns to empty, the sentinel is
     * rewritten, and values are nulled so the map no longer holds them. Keys are left in place,
     * because their slots now read as empty.
     */
    fun clear() {
        size = 0
        if (metadata !== SwissTableUtils.EMPTY_CONTROL) {
            // Sets every control byte, the cloned ones included, to the 0x80 empty marker.
            metadata.fill(-9187201950435737472L)
            // Marks the sentinel byte that follows the last slot
            val sentinelControl = metadata
            val groupIndex = mask shr 3
            // With mask 15 this is Long 1, shift 56, so byte 15 becomes 0xFF.
            val bits = 255L shl ((mask and 7) shl 3)
            sentinelControl[groupIndex] = (sentinelControl[groupIndex] and bits.inv()) or bits
        }
        values.fill(null, 0, mask)
        // Since size is 0 here, this gives the whole loaded capacity.
        growthLeft = SwissTableUtils.loadedCapacity(mask) - size
    }

    /**
     * Replaces all arrays with fresh ones and drops existing entries, so the grow path in
     * probeIndex holds on to the old arrays and reinserts their entries afterwards. growthLeft is
     * computed against the current size, which the grow path leaves unchanged, so the value is
     * right once reinsertion is done.
     */
    fun allocate(capacity: Int) {
        val newMask = if (capacity > 0) {
            // Any nonzero table gets at least 7 slots, so its slots and sentinel fill the first
            // Long.
            Math.max(7, SwissTableUtils.normalizeCapacity(capacity))
        } else 0
        mask = newMask
        val newControl: LongArray
        if (newMask == 0) {
            newControl = SwissTableUtils.EMPTY_CONTROL
        } else {
            // Makes room for the slots, the sentinel and 7 cloned bytes, rounded up to whole
            // Longs. Mask 7 gives (22 and not 7) shr 3 = 2 Longs, and mask 15 gives 3.
            val groupCount = (newMask + 15 and 7.inv()) shr 3
            newControl = LongArray(groupCount)
            Arrays.fill(newControl, 0, groupCount, -9187201950435737472L)
        }
        metadata = newControl
        // The sentinel at byte index mask is set to 0xFF. That value never equals a tag and counts
        // neither as empty nor as deleted in the probe tests, so no probe settles on it.
        val groupIndex = newMask shr 3
        val bits = 255L shl ((newMask and 7) shl 3)
        newControl[groupIndex] = (newControl[groupIndex] and bits.inv()) or bits
        growthLeft = SwissTableUtils.loadedCapacity(mask) - size
        // Slots run from 0 to mask - 1, so keys and values hold exactly mask entries.
        keys = IntArray(newMask)
        values = arrayOfNulls<Any>(newMask)
    }

    /**
     * Returns the value stored under key, or null when the key is absent. A stored null value also
     * yields null.
     */
    fun getValue(key: Int): V? {
        // probeIndex and the rehash code use the same scramble, so all three agree on each key's
        // start position and tag.
        val scrambled = key * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hashLow = hash and 0x7f
        val mask = this.mask
        // Probing starts at the bits above the tag and then advances by 8, 16, 24 and so on,
        // wrapping with mask.
        var probe = (hash ushr 7) and mask
        var offset = 0
        outer@ while (true) {
            val metadata = this.metadata
            val groupIndex = probe shr 3
            val groupShift = (probe and 7) shl 3
            // Reads the eight control bytes that start at probe, which may straddle two Longs. For
            // probe 11, bytes 3 to 7 of Long 1 fill the low five bytes and bytes 0 to 2 of Long 2
            // fill the rest. When the shift is 0, a shl by 64 would act as shl by 0 on the JVM, so
            // the sign-extended mask zeroes that half.
            val group = ((metadata[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupIndex] ushr groupShift)
            // XOR with the tag copied into every byte leaves a zero byte wherever a control byte
            // equals the tag, and the next line sets the high bit of each such byte. The test can
            // also flag extra bytes, which the keys comparison then rejects.
            val cmp = (hashLow * 72340172838076673L) xor group
            var matches = cmp.inv() and (cmp - 72340172838076673L) and -9187201950435737472L
            while (true) {
                val m: Int
                if (matches != 0L) {
                    // Trailing zeros shr 3 turns the lowest match bit into a byte offset within
                    // the group, and adding probe gives the slot.
                    m = ((matches.countTrailingZeroBits() shr 3) + probe) and mask
                    if (keys[m] != key) {
                        // Clears the lowest match bit so the next candidate in this group is
                        // tried.
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // With no match in this group, an empty byte here means the key was never
                    // placed further along, so the search ends. Deleted bytes do not stop the
                    // search.
                    if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                        offset += 8
                        probe = (probe + offset) and mask
                        continue@outer
                    }
                    m = -1
                }
                if (m >= 0) {
                    // A hit returns the stored value and leaves the entry in place. A miss
                    // returns null.
                    @Suppress("UNCHECKED_CAST")
                    val found = values[m] as V?
                    return found
                }
                return null
            }
        }
    }

    /**
     * Marks the slot as deleted (0xFE) rather than empty, so probes for other keys keep passing
     * through it, and returns its old value. The caller must pass a full slot. The key stays in
     * keys, and growthLeft is not given back.
     */
    fun removeAt(index: Int): V? {
        size--
        val metadata = this.metadata
        val mask = this.mask
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        val updated = (metadata[groupIndex] and (255L shl shift).inv()) or (254L shl shift)
        metadata[groupIndex] = updated
        // Writes the same Long into the clone area. With mask 15, index 3 gives (12 + 7) shr 3 =
        // 2, the Long after the sentinel that holds copies of slots 0 to 6. Index 10 gives (3 + 7)
        // shr 3 = 1, the Long just written.
        metadata[((index - 7 and mask) + (mask and 7)) shr 3] = updated
        val values = this.values
        val o = values[index]
        values[index] = null
        @Suppress("UNCHECKED_CAST")
        return o as V?
    }

    /**
     * Returns the first empty or deleted slot along the probe sequence that starts at hash and
     * mask. It loops until it finds one, so at least one such slot must exist.
     */
    fun findEmptySlot(hash: Int): Int {
        val mask = this.mask
        var probe = hash and mask
        var offset = 0
        while (true) {
            val metadata = this.metadata
            val groupIndex = probe shr 3
            val groupShift = (probe and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupIndex] ushr groupShift)
            // Sets the high bit of each byte that has its high bit set and bit 0 clear, which
            // holds only for 0x80 and 0xFE. Full tags and the 0xFF sentinel are excluded.
            val bitMask = group and (group.inv() shl 7) and -9187201950435737472L
            if (bitMask != 0L) {
                return (probe + (bitMask.countTrailingZeroBits() shr 3)) and mask
            }
            offset += 8
            probe = (probe + offset) and mask
        }
    }

    /**
     * Returns the key's slot if the key is present. Otherwise it claims a slot, updating size,
     * growthLeft and the control byte, and leaves the key and value for the caller to write.
     */
    fun probeIndex(key: Int): Int {
        val scrambled = key * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hashHigh = hash ushr 7
        val hashLow = hash and 0x7f
        val mask = this.mask
        var probe = hashHigh and mask
        var offset = 0
        while (true) {
            val metadata = this.metadata
            val groupIndex = probe shr 3
            val groupShift = (probe and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupIndex] ushr groupShift)
            val hashLowLong = hashLow.toLong()
            val cmp = group xor (hashLowLong * 72340172838076673L)
            var matches = cmp.inv() and (cmp - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = (probe + (matches.countTrailingZeroBits() shr 3)) and mask
                if (keys[slot] == key) {
                    return slot
                }
                matches = matches and (matches - 1L)
            }
            // An empty byte is one with its high bit set and bit 1 clear, which only 0x80
            // satisfies. Finding one means the key is absent, so insertion starts here.
            if (((group.inv() shl 6) and group and -9187201950435737472L) != 0L) {
                // Insertion may take an earlier deleted slot, not only the empty one that ended
                // the search.
                var index = findEmptySlot(hashHigh)
                // A rehash or grow is needed only when growthLeft is 0 and the chosen slot is not
                // a deleted one, since reusing a deleted slot uses no growth.
                if (growthLeft == 0 && ((this.metadata[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L) {
                    val capacity = this.mask
                    // The table rehashes in place when it has more than 8 slots and size is at
                    // most 25/32 of capacity. For example, mask 31 with size 20 gives 640 <= 775
                    // and rehashes, while mask 15 always grows.
                    if (capacity > 8 && java.lang.Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                        // Enough deleted slots: rehash in place instead of growing
                        val table = this.metadata
                        val tableCapacity = this.mask
                        val keyArray = this.keys
                        val valueArray = this.values
                        val groupCount = (tableCapacity + 7) shr 3
                        for (i in 0 until groupCount) {
                            // Within each Long, every byte with its high bit set (empty, deleted,
                            // sentinel) becomes 0x80 empty, and every full byte becomes 0xFE. From
                            // here on, deleted means an entry still to be placed.
                            val full = table[i] and -9187201950435737472L
                            table[i] = -72340172838076674L and (full.inv() + (full ushr 7))
                        }
                        val lastIndex = table.lastIndex
                        // Puts back the 0xFF sentinel that the pass above turned into empty. The
                        // next line refreshes the cloned bytes from the first group.
                        table[lastIndex - 1] = (table[lastIndex - 1] and 72057594037927935L) or -72057594037927936L
                        table[lastIndex] = table[0]
                        var slot = 0
                        while (slot != tableCapacity) {
                            val slotGroup = slot shr 3
                            val slotShift = (slot and 7) shl 3
                            val slotByte = (table[slotGroup] shr slotShift) and 0xffL
                            // Only bytes that the pass marked deleted hold entries still to be
                            // placed. Empty slots and tags already placed are skipped.
                            if (slotByte == 128L || slotByte != 254L) {
                                slot++
                                continue
                            }
                            val keyScrambled = keyArray[slot] * -862048943
                            val keyHash = keyScrambled xor (keyScrambled shl 16)
                            val keyHashHigh = keyHash ushr 7
                            val target = findEmptySlot(keyHashHigh)
                            val start = keyHashHigh and tableCapacity
                            // If target and the current slot lie in the same 8-slot step from
                            // start, the entry stays and just gets its tag back. For example,
                            // start 5, slot 9 and target 6 give 1 / 8 = 4 / 8 = 0.
                            if (((target - start) and tableCapacity) / 8 == ((slot - start) and tableCapacity) / 8) {
                                table[slotGroup] = ((keyHash and 0x7f).toLong() shl slotShift) or
                                    ((255L shl slotShift).inv() and table[slotGroup])
                                // Refreshes the clone Long from the first group, keeping its low
                                // seven bytes and setting the top byte to 0x80.
                                table[table.size - 1] = (table[0] and 72057594037927935L) or Long.MIN_VALUE
                                slot++
                                continue
                            }
                            val targetGroup = target shr 3
                            val targetControl = table[targetGroup]
                            val targetShift = (target and 7) shl 3
                            // An empty target takes the entry outright, and the old slot becomes
                            // empty.
                            if (((targetControl shr targetShift) and 0xffL) == 128L) {
                                table[targetGroup] = ((255L shl targetShift).inv() and targetControl) or
                                    ((keyHash and 0x7f).toLong() shl targetShift)
                                table[slotGroup] = (table[slotGroup] and (255L shl slotShift).inv()) or (128L shl slotShift)
                                keyArray[target] = keyArray[slot]
                                keyArray[slot] = 0
                                valueArray[target] = valueArray[slot]
                                valueArray[slot] = null
                            } else {
                                // The target holds another entry still to be placed, so the two
                                // swap, and slot steps back so that the entry now in slot is
                                // processed next.
                                table[targetGroup] = ((keyHash and 0x7f).toLong() shl targetShift) or
                                    ((255L shl targetShift).inv() and targetControl)
                                val swapKey = keyArray[target]
                                keyArray[target] = keyArray[slot]
                                keyArray[slot] = swapKey
                                val swapValue = valueArray[target]
                                valueArray[target] = valueArray[slot]
                                valueArray[slot] = swapValue
                                slot--
                            }
                            table[table.size - 1] = (table[0] and 72057594037927935L) or Long.MIN_VALUE
                            slot++
                        }
                        // The deleted markers are gone, so growthLeft regains the slots they held.
                        growthLeft = SwissTableUtils.loadedCapacity(this.mask) - size
                    } else {
                        // Grows: allocate replaces the arrays and keeps size, then each full byte
                        // (below 0x80) in the old table is reinserted by its hash.
                        val newCapacity = SwissTableUtils.nextCapacity(this.mask)
                        val oldControl = this.metadata
                        val oldKeys = this.keys
                        val oldValues = this.values
                        val oldCapacity = this.mask
                        allocate(newCapacity)
                        val newControl = this.metadata
                        val newKeys = this.keys
                        val newValues = this.values
                        val newMask = this.mask
                        for (i in 0 until oldCapacity) {
                            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                                val oldKey = oldKeys[i]
                                val oldScrambled = oldKey * -862048943
                                val oldHash = oldScrambled xor (oldScrambled shl 16)
                                val target = findEmptySlot(oldHash ushr 7)
                                val targetGroup = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = (newControl[targetGroup] and (255L shl targetShift).inv()) or
                                    ((oldHash and 0x7f).toLong() shl targetShift)
                                newControl[targetGroup] = updated
                                newControl[((target - 7 and newMask) + (newMask and 7)) shr 3] = updated
                                newKeys[target] = oldKey
                                newValues[target] = oldValues[i]
                            }
                        }
                    }
                    // The table has changed, so the slot is found again.
                    index = findEmptySlot(hashHigh)
                }

                ++size
                val growthLeftSnapshot = growthLeft
                val currentControl = this.metadata
                val bitGroup = index shr 3
                val bitMask = currentControl[bitGroup]
                val bitCount = ((index and 7) shl 3)
                // growthLeft drops only when an empty slot is filled, not when a deleted one is
                // reused.
                val isEmpty = ((bitMask shr bitCount) and 255L) == 128L
                growthLeft = growthLeftSnapshot - if (isEmpty) 1 else 0
                val currentMask = this.mask
                // Writing the tag marks the slot full, and the next line mirrors it into the clone
                // Long.
                val updated = (bitMask and (255L shl bitCount).inv()) or (hashLowLong shl bitCount)
                currentControl[bitGroup] = updated
                currentControl[((index - 7 and currentMask) + (currentMask and 7)) shr 3] = updated
                return index
            }
            offset += 8
            // This group has no empty byte, so the probe moves on to the next step of the
            // sequence.
            probe = (probe + offset) and mask
        }
    }

    /**
     * Overwrites the value if key exists, otherwise inserts it. probeIndex has already updated
     * size and the control bytes, so only keys and values are written here.
     */
    fun putValue(key: Int, value: V) {
        val index = probeIndex(key)
        keys[index] = key
        values[index] = value
    }
}

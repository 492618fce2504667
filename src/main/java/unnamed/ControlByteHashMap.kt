/*
 * Keeps keys and values in parallel slot arrays, plus a LongArray of control bytes. A byte below
 * 128 holds a full slot's 7-bit hash tag, 128 marks an empty slot, 254 marks a removed slot, and
 * 0xFF is the sentinel after the last slot. Lookup, insertion and removal scramble the key's hash,
 * start probing at its upper bits, and compare the tag against eight control bytes per step; they
 * check real key equality only on tag hits. findOrInsertSlot is the one insertion path: when
 * growthLeft runs out, it either rehashes in place to clear removed slots or regrows through
 * allocateSlots. A trailing control word mirrors word 0, so that eight-byte reads near the end
 * wrap to the first slots.
 */
package unnamed

/**
 * Open-addressing hash map that keeps one control byte per slot and probes
 * the control bytes eight slots at a time.
 */
class ControlByteHashMap<K, V> : ControlHashMapBase<K, V> {
    /**
     * Number of empty slots that can still be filled before a rehash or regrow; reusing a removed
     * slot does not lower it.
     */
    var growthLeft = 0

    constructor() : this(6)
    constructor(initialCapacity: Int) : super() {
        control = SwissTableUtils.EMPTY_CONTROL
        entries = BundleBuilder.EMPTY_OBJECTS
        values = entries
        if (initialCapacity < 0) {
            throw IllegalArgumentException("Capacity must be a positive value.")
        }
        allocateSlots(SwissTableUtils.tableCapacityFor(initialCapacity))
    }

    fun clear() {
        size = 0
        // The shared empty control array of a zero-capacity map is never written to.
        if (control !== SwissTableUtils.EMPTY_CONTROL) {
            // Sets every control byte to 128 (empty), which also wipes the sentinel that the next
            // statement writes back.
            UiUtils.fillLongArray(control, -0x7f7f7f7f7f7f7f80L)
            // Sentinel byte that ends the control bytes
            control[capacity shr 3] = control[capacity shr 3] and (0xFFL shl ((capacity and 7) shl 3)).inv() or (0xFFL shl ((capacity and 7) shl 3))
        }
        UiUtils.fillRange(0, capacity, null, values)
        UiUtils.fillRange(0, capacity, null, entries)
        // Recomputed from growthLimit because every slot, removed ones included, is empty again.
        growthLeft = SwissTableUtils.growthLimit(capacity) - size
    }

    /**
     * Returns the first slot whose byte is 128 or 254, following the same eight-slot probe
     * sequence as lookups; it relies on the table having at least one such slot.
     */
    fun findEmptySlot(h: Int): Int {
        val m = capacity
        var i = h and m
        var step = 0
        while (true) {
            val idx = i shr 3
            val shift = (i and 7) shl 3
            // Reads eight bytes starting at slot i, taking high bytes from the next word. When
            // shift is 0, a shift by 64 acts as a shift by 0 in Kotlin, so the mask (-shift shr
            // 63, all ones only for shift > 0) drops that term.
            val group = (control[idx] ushr shift) or ((control[idx + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Keeps the high bit of each byte with bit 7 set and bit 0 clear, which is true for
            // 128 and 254 but not for 0xFF or a tag.
            val word = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (word != 0L) {
                // Slot k of the group sits in bits 8k..8k+7, so trailing zeros divided by 8 give
                // the offset of the lowest match; masking with capacity wraps past the end.
                return (i + (word.countTrailingZeroBits() shr 3)) and m
            }
            // Steps grow by 8 each round (8, 16, 24...), so probe starts advance by triangular
            // multiples of eight.
            step += 8
            i = (i + step) and m
        }
    }

    /**
     * Returns the slot of an equal key, or claims and tags a slot for a missing key and returns
     * its bitwise inverse, which is always negative; the caller fills the key and value.
     */
    fun findOrInsertSlot(key: K?): Int {
        val hash = (key.hashCode() * -862048943)
            .let { it xor (it shl 16) }
        // The upper 25 bits pick the probe start and the low 7 bits become the stored tag.
        val probeStart = hash ushr 7
        val tag = (hash and 0x7f).toLong()
        val m = capacity
        var probe = probeStart and m
        var step = 0
        while (true) {
            val idx = probe shr 3
            val shift = (probe and 7) shl 3
            val currentWord = (control[idx] ushr shift) or ((control[idx + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // XOR with the tag repeated in every byte turns each byte equal to the tag into zero.
            val matches = currentWord xor (tag * 0x0101010101010101L)
            // Zero-byte test that flags each zero byte's high bit; it can flag extra bytes, which
            // the equals check rejects.
            var mask = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (mask != 0L) {
                val matchSlot = (probe + (mask.countTrailingZeroBits() shr 3)) and m
                if (entries[matchSlot] == key) {
                    return matchSlot
                }
                mask = mask and (mask - 1)
            }
            // Bit 7 set with bit 1 clear means exactly 128. A probe chain ends at an empty slot,
            // so the key is absent; removed slots (254) do not end it.
            if (((currentWord.inv() shl 6) and currentWord and -0x7f7f7f7f7f7f7f80L) != 0L) {
                var slot = findEmptySlot(probeStart)
                // Reusing a removed slot adds no used slot, so room is needed only when the chosen
                // slot is empty and growthLeft is 0.
                if (growthLeft == 0 && ((control[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L) {
                    // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of
                    // capacity. For example, capacity 63 with 40 entries gives 1280 <= 1575, so
                    // removed slots are cleared instead of growing.
                    if (capacity > 8 && size.toULong() * 32uL <= capacity.toULong() * 25uL) {
                        val oldCap = capacity
                        val oldCtrl = control
                        val oldEntries = entries
                        val oldValues = values
                        val groups = (oldCap + 7) shr 3
                        // Full slots become deleted and deleted slots become empty; full ones are then reinserted in place
                        for (g in 0 until groups) {
                            // A full byte becomes 254 and any byte with the high bit set becomes
                            // 128: ~0x00 + 0 masked with 0xFE is 0xFE, ~0x80 + 1 is 0x80, and no
                            // byte carries into the next.
                            val word = oldCtrl[g] and -0x7f7f7f7f7f7f7f80L
                            oldCtrl[g] = (word.inv() + (word ushr 7)) and -0x101010101010102L
                        }
                        // The conversion turned the sentinel into 128, so 0xFF is written back
                        // into the top byte of the word before the mirror word.
                        oldCtrl[oldCtrl.lastIndex - 1] = (oldCtrl[oldCtrl.lastIndex - 1] and 0x00FFFFFFFFFFFFFFL) or -0x100000000000000L
                        // The mirror is refreshed after each control write in this pass so that
                        // wrapping reads see current bytes.
                        oldCtrl[oldCtrl.lastIndex] = oldCtrl[0]
                        var idx = 0
                        while (idx != oldCap) {
                            val currIdx = idx shr 3
                            val currShift = (idx and 7) shl 3
                            val current = (oldCtrl[currIdx] shr currShift) and 0xFFL
                            // Only bytes marked 254, the entries that were full before the pass,
                            // still need placing.
                            if (current == 128L || current != 254L) {
                                idx++
                                continue
                            }
                            val entryHash = (oldEntries[idx].hashCode() * -862048943)
                                .let { it xor (it shl 16) }
                            var searchH = entryHash ushr 7
                            // findEmptySlot reads the control field, which is oldCtrl during this
                            // pass.
                            val targetSlot = findEmptySlot(searchH)
                            searchH = searchH and oldCap
                            val entryTag = (entryHash and 0x7f).toLong()
                            // If the target falls in the same eight-slot probe group as the
                            // current slot, counted from the probe start, a lookup reaches the
                            // entry just as soon, so only its tag is restored in place.
                            if (((targetSlot - searchH) and oldCap) / 8 == ((idx - searchH) and oldCap) / 8) {
                                oldCtrl[currIdx] = (entryTag shl currShift) or (oldCtrl[currIdx] and (0xFFL shl currShift).inv())
                                oldCtrl[oldCtrl.lastIndex] = oldCtrl[0]
                                idx++
                                continue
                            }
                            val targetIdx = targetSlot shr 3
                            val targetShift = (targetSlot and 7) shl 3
                            val targetWord = oldCtrl[targetIdx]
                            // The target is empty, so the entry moves there and its old slot
                            // becomes empty.
                            if (((targetWord shr targetShift) and 0xFFL) == 128L) {
                                oldCtrl[targetIdx] = ((0xFFL shl targetShift).inv() and targetWord) or (entryTag shl targetShift)
                                oldCtrl[currIdx] = (oldCtrl[currIdx] and (0xFFL shl currShift).inv()) or (128L shl currShift)
                                oldEntries[targetSlot] = oldEntries[idx]
                                oldEntries[idx] = null
                                oldValues[targetSlot] = oldValues[idx]
                                oldValues[idx] = null
                            } else {
                                // The target still holds an unplaced entry (254), so the two swap
                                // and idx is stepped back to handle the swapped-in entry next.
                                oldCtrl[targetIdx] = (entryTag shl targetShift) or ((0xFFL shl targetShift).inv() and targetWord)
                                val tempEntry = oldEntries[targetSlot]
                                oldEntries[targetSlot] = oldEntries[idx]
                                oldEntries[idx] = tempEntry
                                val tempValue = oldValues[targetSlot]
                                oldValues[targetSlot] = oldValues[idx]
                                oldValues[idx] = tempValue
                                idx -= 1
                            }
                            oldCtrl[oldCtrl.lastIndex] = oldCtrl[0]
                            idx++
                        }
                        // Removed slots are empty again, so growth is the limit minus the live
                        // entries.
                        growthLeft = SwissTableUtils.growthLimit(capacity) - size
                    } else {
                        // The old arrays are saved because allocateSlots replaces control,
                        // entries, values and capacity.
                        val newCapacity = SwissTableUtils.nextCapacity(capacity)
                        val tmpCtrl = control
                        val tmpEntries = entries
                        val tmpValues = values
                        val tmpCap = capacity
                        // allocateSlots sets growthLeft to growthLimit minus size, and size
                        // already counts the entries moved below.
                        allocateSlots(newCapacity)
                        val newCtrl = control
                        val newEntries = entries
                        val newValues = values
                        val newCap = capacity
                        for (i in 0 until tmpCap) {
                            // Only bytes below 128 are copied, which drops removed slots.
                            if (((tmpCtrl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                                val entry = tmpEntries[i]
                                val h = (entry.hashCode() * -862048943)
                                    .let { it xor (it shl 16) }
                                // Keys are unique, so the first empty slot is taken without an
                                // equality check.
                                val targetSlot = findEmptySlot(h ushr 7)
                                val targetIdx = targetSlot shr 3
                                val targetShift = (targetSlot and 7) shl 3
                                newCtrl[targetIdx] = (newCtrl[targetIdx] and (0xFFL shl targetShift).inv()) or ((h and 0x7f).toLong() shl targetShift)
                                newCtrl[((((targetSlot - 7) and newCap) + (newCap and 7)) shr 3)] = newCtrl[targetIdx]
                                newEntries[targetSlot] = entry
                                newValues[targetSlot] = tmpValues[i]
                            }
                        }
                    }
                    // The table changed, so the slot is searched again.
                    slot = findEmptySlot(probeStart)
                }

                size += 1
                val targetIdx = slot shr 3
                val targetShift = (slot and 7) shl 3
                val targetWord = control[targetIdx]
                // Only filling an empty slot uses up growth.
                growthLeft -= if (((targetWord shr targetShift) and 0xFFL) == 128L) 1 else 0
                control[targetIdx] = (targetWord and (0xFFL shl targetShift).inv()) or (tag shl targetShift)
                // Keeps the mirror in step: slots 0 to 6 map to the word after the sentinel, and
                // others to their own word. With capacity 15, slot 3 gives ((3 - 7) and 15) + 7 =
                // 19, which is word 2, while slot 10 gives word 1.
                control[((((slot - 7) and capacity) + (capacity and 7)) shr 3)] = control[targetIdx]
                return slot.inv()
            }
            step += 8
            probe = (probe + step) and m
        }
    }

    /**
     * Capacity 0 shares the empty arrays; otherwise there are at least 7 slots. The control array
     * holds the slots, the sentinel and a mirror word: capacity 7 gives (7 + 15) and 7.inv() = 16
     * bytes, which is 2 words. growthLeft subtracts the current size.
     */
    fun allocateSlots(finalCapacity: Int) {
        val tmpEntries = BundleBuilder.EMPTY_OBJECTS
        capacity = if (finalCapacity > 0) maxOf(7, SwissTableUtils.slotCountFor(finalCapacity)) else 0

        control = if (capacity == 0) SwissTableUtils.EMPTY_CONTROL else LongArray(((capacity + 15) and 7.inv()) shr 3).also { tempCtrl ->
            tempCtrl.fill(-0x7f7f7f7f7f7f7f80L, 0, tempCtrl.size)
            tempCtrl[capacity shr 3] = (tempCtrl[capacity shr 3] and (0xFFL shl ((capacity and 7) shl 3)).inv()) or (0xFFL shl ((capacity and 7) shl 3))
        }
        growthLeft = SwissTableUtils.growthLimit(capacity) - size

        entries = if (capacity == 0) tmpEntries else arrayOfNulls<Any?>(capacity)
        values = if (capacity == 0) tmpEntries else arrayOfNulls<Any?>(capacity)
    }

    /**
     * Reinserts every full slot of from through insertEntry, so keys already present take from's
     * value.
     */
    fun putAll(from: ControlHashMapBase<K, V>) {
        val oldEntries = from.entries
        val oldValues = from.values
        val oldCtrl = from.control
        val lastIdx = oldCtrl.size - 2
        if (lastIdx >= 0) {
            var ctrlWord = 0
            while (true) {
                var bitX = oldCtrl[ctrlWord]
                // 0x8080808080808080UL.toLong()
                if (((bitX.inv() shl 7) and bitX and -0x7f7f7f7f7f7f7f80) != -0x7f7f7f7f7f7f7f80) {
                    // Gives 7 for lastIdx, leaving out its top byte, and 8 before it. At ctrlWord
                    // == lastIdx, (0).inv() is -1 and ushr 31 gives 1; a smaller index gives 0.
                    val lastBit = 8 - ((ctrlWord - lastIdx).inv() ushr 31)
                    for (i in 0 until lastBit) {
                        if ((bitX and 0xff) < 128L) {
                            val index = ctrlWord shl 3 or i
                            val key = oldEntries[index] as K
                            val value = oldValues[index] as V
                            insertEntry(key, value)
                        }
                        bitX = bitX shr 8
                    }
                    // Only the last word yields 7, so the scan ends after it.
                    if (lastBit != 8) {
                        break
                    }
                }
                if (ctrlWord == lastIdx) {
                    break
                }
                ctrlWord += 1
            }
        }
    }

    /**
     * Probes like findOrInsertSlot without inserting. On a match it returns removeAt's value; once
     * a group holding 128 shows the key is absent, it returns null.
     */
    fun remove(key: K?): V? {
        val hash = (key.hashCode() * -862048943)
            .let { it xor (it shl 16) }
        val rollingHash = hash and 0x7f
        val groupIndex = capacity
        var probeOffset = 0
        var slot = hash ushr 7
        while (true) {
            slot = slot and groupIndex
            val probeGroup = slot shr 3
            val probeMask = (slot and 7) shl 3
            val group = ((control[probeGroup] ushr probeMask) or ((control[probeGroup + 1] shl (64 - probeMask)) and (-probeMask.toLong() shr 63)))
            val targetGroup = (rollingHash * 0x0101010101010101L) xor group
            var emptyGroup = targetGroup.inv() and (targetGroup - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            var matchingIndex: Int
            while (true) {
                if (emptyGroup != 0L) {
                    matchingIndex = (slot + (emptyGroup.countTrailingZeroBits() shr 3)) and groupIndex
                    if (entries[matchingIndex] != key) {
                        emptyGroup = emptyGroup and (emptyGroup - 1)
                        continue
                    }
                } else {
                    val emptyGroupFinal = group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
                    if (emptyGroupFinal == 0L) {
                        break
                    }
                    matchingIndex = -1
                }
                return if (matchingIndex >= 0) removeAt(matchingIndex) else null
            }
            probeOffset += 8
            // slot is masked with capacity at the top of the loop.
            slot = (slot + probeOffset)
        }
    }

    /**
     * Marks the slot 254 rather than 128 so that probe chains through it still reach later
     * entries. growthLeft is not restored, so removed slots count as used until a rehash. Expects
     * a full slot, since size drops unconditionally.
     */
    fun removeAt(slot: Int): V? {
        size -= 1
        control[slot shr 3] = control[slot shr 3] and (0xFFL shl ((slot and 7) shl 3)).inv() or (254L shl ((slot and 7) shl 3))
        control[((((slot - 7) and capacity) + (capacity and 7)) shr 3)] = control[slot shr 3]
        entries[slot] = null
        val oldValue = values[slot]
        values[slot] = null
        return oldValue as V?
    }

    /**
     * findOrInsertSlot has already tagged a new slot; this writes key and value, overwriting the
     * value for an existing key.
     */
    fun insertEntry(key: K, value: V) {
        val slot = findOrInsertSlot(key)
        val insertIndex = if (slot < 0) slot.inv() else slot
        entries[insertIndex] = key
        values[insertIndex] = value
    }
}

/*
 * Keeps distinct Int values in an open-addressing table, with one control byte per slot and the
 * values in a parallel array. A value's mixed hash gives h1, which picks where probing starts, and
 * a 7-bit tag h2 kept in the control byte. Lookups read eight control bytes at once, compare them
 * against the tag in parallel, confirm candidates in slots, and stop at a group with an empty
 * byte. Bytes past the sentinel copy the first slots, so reads near the end need no wrap. Removal
 * leaves deleted markers, which add reclaims by rehashing in place or by growing.
 */
package unnamed

import java.util.Arrays
import unnamed.SwissTableUtils.EMPTY_CONTROL as EmptyGroup
import unnamed.SwissTableUtils.loadedCapacity
import unnamed.SwissTableUtils.nextCapacity
import unnamed.SwissTableUtils.normalizeCapacity
import unnamed.SwissTableUtils.unloadedCapacity

/**
 * Open-addressing hash set of [Int] values.
 *
 * Every slot has one metadata byte in [control]: 0x80 when empty, 0xFE when deleted,
 * 0xFF for the sentinel after the last slot, or the low 7 hash bits of the stored element.
 */
class IntHashSet constructor(capacity: Int = DefaultCapacity) {
    // Metadata bytes of all slots, packed eight per Long
    @JvmField
    var control: LongArray = EmptyGroup

    /**
     * Values indexed like the control bytes; an entry means something only where its control byte
     * is below 0x80.
     */
    @JvmField
    var slots: IntArray = EmptyArrays2.EMPTY_INTS

    /**
     * A total number of elements that can be added in total before
     * the array has to be resized
     */
    @JvmField
    var growthLeft: Int = 0

    /**
     * Count of full slots; add raises it only for a new value, and eraseSlot lowers it.
     */
    @JvmField
    var size = 0

    /**
     * Slot count and also the AND mask that wraps probe positions, so wrapping relies on its low
     * bits all being set; the control byte at index mask is the sentinel.
     */
    @JvmField
    var mask = 0

    /**
     * Returns true only when the value was absent. When no growth is left and the chosen slot is
     * not a deleted one, the table is first rehashed in place or grown, and a slot is then sought
     * again.
     */
    fun add(element: Int): Boolean {
        var insertionIndex = -1

        val oldSize = size

        // h1 (the upper 25 bits) sets the probe start, and h2 (the low 7 bits) becomes the control
        // byte, so full bytes stay below 0x80.
        val hashed = element.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7f

        val capacity = mask
        var probeIndex = h1 and capacity
        var step = 0
        probe@ while (true) {
            val groups = control
            val groupIndex = probeIndex shr 3
            // When this offset is 0, the following shift by 64 acts as a shift by 0, so the
            // sign-derived mask zeroes that term. For example, probeIndex 13 takes bytes 13 to 15
            // of long 1 and bytes 16 to 20 of long 2.
            val bitOffset = (probeIndex and 7) shl 3
            // Eight metadata bytes starting at probeIndex; they may span two longs
            val valueGroup = ((-bitOffset.toLong() shr 63) and (groups[groupIndex + 1] shl (64 - bitOffset))) or
                (groups[groupIndex] ushr bitOffset)
            // XOR with h2 repeated in each byte turns every byte holding the tag into zero.
            val candidates = valueGroup xor (h2.toLong() * 0x0101010101010101L)
            // Flags the zero bytes in their top bit. A byte may be flagged spuriously, but each
            // flag is checked against slots, so that costs only one comparison.
            var matchedIndex = (candidates - 0x0101010101010101L) and candidates.inv() and -9187201950435737472L

            while (matchedIndex != 0L) {
                // Trailing zeros shifted right by 3 give the byte's place in the group: a flag at
                // bit 23 gives 2, so index is probeIndex + 2, wrapped by mask.
                val index = ((matchedIndex.countTrailingZeroBits() shr 3) + probeIndex) and capacity
                if (slots[index] == element) {
                    // Already present, so size stays unchanged and add returns false.
                    insertionIndex = index
                    break@probe
                }
                matchedIndex = matchedIndex and (matchedIndex - 1L)
            }

            // The group has no empty slot, so the element may be further along the probe sequence
            if ((valueGroup and (valueGroup.inv() shl 6) and -9187201950435737472L) == 0L) {
                // Because step rises by 8 each round, the offsets from the start run 8, 24, 48 and
                // so on.
                step += 8
                probeIndex = (probeIndex + step) and capacity
                continue
            }

            insertionIndex = findEmptySlot(h1)
            // Reusing a deleted slot consumes no growth, so a rebuild is forced only when an empty
            // slot would be taken with no growth left.
            if (growthLeft == 0 &&
                ((control[insertionIndex shr 3] shr ((insertionIndex and 7) shl 3)) and 0xFFL) != 254L
            ) {
                val currentCapacity = mask
                // Rehashes in place while at most 25/32 of the slots are full. For example, with
                // mask 15, 32 times size must stay within 375, which allows up to 11 values.
                // Tables of 8 slots or fewer always grow.
                if (currentCapacity > 8 &&
                    (size.toLong() * 32).toULong() <= (currentCapacity.toLong() * 25).toULong()
                ) {
                    // Enough deleted slots: reuse them by rehashing in place
                    val metadata = control
                    val tableCapacity = mask
                    val elements = slots
                    val groupCount = (tableCapacity + 7) shr 3
                    for (groupIdx in 0 until groupCount) {
                        // Full slots become deleted, deleted and empty slots become empty
                        val msbs = metadata[groupIdx] and -9187201950435737472L
                        // Per byte, the inverted top bit plus that bit moved to bit 0 gives 0xFF
                        // for full bytes and 0x80 for the others, with no carries. The AND with
                        // 0xFE then leaves 0xFE or 0x80. The sentinel also became 0x80, which the
                        // next lines repair.
                        metadata[groupIdx] = -72340172838076674L and (msbs.inv() + (msbs ushr 7))
                    }
                    val lastIndex = metadata.lastIndex
                    // The sentinel is the top byte of the second-to-last long: with mask 15, byte
                    // 15 ends long 1. The last long copies long 0 for wrapped reads.
                    val sentinelGroup = lastIndex - 1
                    // Restore the sentinel byte and the cloned first group
                    metadata[sentinelGroup] = (metadata[sentinelGroup] and 0xffffffffffffffL) or -72057594037927936L
                    metadata[lastIndex] = metadata[0]
                    var index = 0
                    while (index != tableCapacity) {
                        val slotGroup = index shr 3
                        val slotShift = (index and 7) shl 3
                        // During this pass 0xFE marks a value not yet rehashed, while bytes below
                        // 0x80 are already placed.
                        val slotMeta = (metadata[slotGroup] shr slotShift) and 0xFFL
                        // Only slots marked deleted above hold elements that need rehashing
                        if (slotMeta == 128L || slotMeta != 254L) {
                            index++
                            continue
                        }
                        val movedHashed = elements[index].hashCode() * -862048943
                        val movedHash = movedHashed xor (movedHashed shl 16)
                        val movedH1 = movedHash ushr 7
                        val target = findEmptySlot(movedH1)
                        val probeStart = movedH1 and tableCapacity
                        // Staying put is enough when the slot and the target fall in the same
                        // eight-wide window from the probe start. For example, start 4, slot 9 and
                        // target 6 give 5/8 = 0 and 2/8 = 0.
                        if (((target - probeStart) and tableCapacity) / 8 ==
                            ((index - probeStart) and tableCapacity) / 8
                        ) {
                            // Already in the right group: mark the slot full again
                            metadata[slotGroup] = ((255L shl slotShift).inv() and metadata[slotGroup]) or
                                ((movedHash and 0x7f).toLong() shl slotShift)
                            // Refreshes the copied long from long 0 with its top byte set to
                            // empty, so wrapped reads see the new byte.
                            metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            index++
                        } else {
                            val targetGroup = target shr 3
                            val targetMeta = metadata[targetGroup]
                            val targetShift = (target and 7) shl 3
                            // The target is either empty or still 0xFE, because findEmptySlot
                            // returns only those bytes.
                            if (((targetMeta shr targetShift) and 0xFFL) == 128L) {
                                // Move the element into the empty target slot
                                metadata[targetGroup] = (targetMeta and (255L shl targetShift).inv()) or
                                    ((movedHash and 0x7f).toLong() shl targetShift)
                                metadata[slotGroup] = (metadata[slotGroup] and (255L shl slotShift).inv()) or
                                    (128L shl slotShift)
                                elements[target] = elements[index]
                                elements[index] = 0
                            } else {
                                // Swap with the element in the target slot and process this index again
                                metadata[targetGroup] = ((movedHash and 0x7f).toLong() shl targetShift) or
                                    (targetMeta and (255L shl targetShift).inv())
                                val swapped = elements[target]
                                elements[target] = elements[index]
                                elements[index] = swapped
                                // The target now carries its tag while this slot stays 0xFE, so
                                // repeating the index rehashes the value that was swapped in.
                                index--
                            }
                            metadata[metadata.size - 1] = (metadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            index++
                        }
                    }
                    // No deleted markers remain, so the budget is recomputed from the full count.
                    growthLeft = loadedCapacity(mask) - size
                } else {
                    // Grow the storage and move every full slot into it
                    val newCapacity = nextCapacity(mask)
                    val previousMetadata = control
                    val previousSlots = slots
                    val previousCapacity = mask
                    initializeStorage(newCapacity)
                    val newMetadata = control
                    val newSlots = slots
                    val newMask = mask
                    for (i in 0 until previousCapacity) {
                        // Only bytes below 0x80 are full; empty, deleted and sentinel bytes are
                        // skipped.
                        if (((previousMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                            val previous = previousSlots[i]
                            val previousHashed = previous.hashCode() * -862048943
                            val previousHash = previousHashed xor (previousHashed shl 16)
                            val target = findEmptySlot(previousHash ushr 7)
                            val targetGroup = target shr 3
                            val targetShift = (target and 7) shl 3
                            val updated = (newMetadata[targetGroup] and (255L shl targetShift).inv()) or
                                ((previousHash and 0x7f).toLong() shl targetShift)
                            newMetadata[targetGroup] = updated
                            newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                            newSlots[target] = previous
                        }
                    }
                }
                // The earlier position belongs to the old layout, so a slot is sought again.
                insertionIndex = findEmptySlot(h1)
            }
            size++
            val current = control
            val insertGroup = insertionIndex shr 3
            val insertMeta = current[insertGroup]
            val insertShift = (insertionIndex and 7) shl 3
            // Only an empty slot uses up growth; a reused deleted slot was already counted.
            growthLeft -= if (((insertMeta shr insertShift) and 0xFFL) == 128L) 1 else 0
            val currentMask = mask
            val updated = (insertMeta and (255L shl insertShift).inv()) or (h2.toLong() shl insertShift)
            current[insertGroup] = updated
            // For the first seven slots this updates the copy after the sentinel, and for the
            // others it rewrites the slot's own long. With mask 15, index 3 gives (12 + 7) shr 3 =
            // long 2, and index 10 gives (3 + 7) shr 3 = long 1.
            current[(((insertionIndex - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
            break
        }

        slots[insertionIndex] = element
        // True only when a new value raised size.
        return oldSize != size
    }

    fun clear() {
        size = 0
        // The shared empty array has no slots and is left unwritten.
        val isEmptyInstance = control === EmptyGroup
        if (!isEmptyInstance) {
            // Every byte becomes 0x80, including the copied bytes past the sentinel.
            control.fill(-9187201950435737472L)

            // Put the sentinel byte back after the last slot
            val groups = control
            val capacity = mask
            val groupIndex = capacity shr 3
            val sentinel = 255L shl ((capacity and 7) shl 3)
            groups[groupIndex] = (groups[groupIndex] and sentinel.inv()) or sentinel
        }

        // Since size is 0 here, the full growth budget returns.
        growthLeft = loadedCapacity(mask) - size
    }

    operator fun contains(element: Int): Boolean {
        val hashed = element.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val h2 = hash and 0x7f
        val capacity = mask

        var probeIndex = (hash ushr 7) and capacity
        var step = 0
        while (true) {
            val groups = control
            val groupIndex = probeIndex shr 3
            val bitOffset = (probeIndex and 7) shl 3
            val valueGroup = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            val candidates = (h2 * 0x0101010101010101L) xor valueGroup
            var matchedIndex = candidates.inv() and (candidates - 0x0101010101010101L) and -9187201950435737472L

            while (matchedIndex != 0L) {
                val index = ((matchedIndex.countTrailingZeroBits() shr 3) + probeIndex) and capacity

                if (slots[index] == element) {
                    return true
                }

                matchedIndex = matchedIndex and (matchedIndex - 1L)
            }

            // A group with an empty byte ends the chain. Deleted bytes do not, so values placed
            // past a removed one stay reachable.
            if ((valueGroup and (valueGroup.inv() shl 6) and -9187201950435737472L) != 0L) {
                return false
            }

            step += 8
            probeIndex = (probeIndex + step) and capacity
        }
    }

    /**
     * Walks the same probe sequence as the lookups and reads only control, so callers pass h1 and
     * fill the slot themselves.
     */
    fun findEmptySlot(hash: Int): Int {
        val capacity = mask
        var probeIndex = hash and capacity
        var step = 0
        while (true) {
            val groups = control
            val groupIndex = probeIndex shr 3
            val bitOffset = (probeIndex and 7) shl 3
            val valueGroup = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            // Empty or deleted slots of the group
            val availableBits = valueGroup and (valueGroup.inv() shl 7) and -9187201950435737472L
            // Bit 7 survives for bytes with bit 7 set and bit 0 clear, which means 0x80 and 0xFE;
            // the 0xFF sentinel is therefore never returned.
            if (availableBits != 0L) {
                return (probeIndex + (availableBits.countTrailingZeroBits() shr 3)) and capacity
            }

            step += 8
            probeIndex = (probeIndex + step) and capacity
        }
    }

    fun initializeStorage(capacity: Int) {
        // Any positive request gets at least 7 slots; a request of 0 leaves mask 0.
        val actual = if (capacity > 0) Math.max(7, normalizeCapacity(capacity)) else 0
        mask = actual

        val metadata = if (actual == 0) {
            EmptyGroup
        } else {
            // Room for all slots, the sentinel and the cloned first bytes
            val groupCount = ((actual + 15) and 7.inv()) shr 3
            // For example, 7 slots give (22 and inv 7) shr 3 = 2 longs, holding seven slots, the
            // sentinel and eight more bytes; 15 slots give 3 longs.
            LongArray(groupCount).also {
                Arrays.fill(it, 0, groupCount, -9187201950435737472L)
            }
        }
        control = metadata

        // Sentinel byte after the last slot
        val sentinelGroup = actual shr 3
        val sentinel = 255L shl ((actual and 7) shl 3)
        metadata[sentinelGroup] = (metadata[sentinelGroup] and sentinel.inv()) or sentinel

        // Subtracting size matters because growing moves the existing values in without touching
        // growthLeft.
        growthLeft = loadedCapacity(mask) - size
        slots = IntArray(actual)
    }

    /**
     * Expects index to hold a full slot, since size drops without a check. growthLeft is not
     * restored, so the deleted slot keeps counting until a rehash. slots[index] keeps its old
     * value, hidden by the 0xFE byte.
     */
    fun eraseSlot(index: Int) {
        size--
        val groups = control
        val capacity = mask
        val groupIndex = index shr 3
        val bitOffset = (index and 7) shl 3
        // Mark the slot as deleted; the second write keeps the cloned bytes in sync
        val updated = (groups[groupIndex] and (255L shl bitOffset).inv()) or (254L shl bitOffset)
        groups[groupIndex] = updated
        groups[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
    }

    /**
     * Finds element with the same probe as contains, then marks its slot deleted.
     */
    fun remove(element: Int): Boolean {
        val hashed = element.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val h2 = hash and 0x7f
        val capacity = mask
        var probeOffset = (hash ushr 7) and capacity
        var step = 0
        var index = -1
        probe@ while (true) {
            val groups = control
            val groupIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val valueGroup = ((groups[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (groups[groupIndex] ushr bitOffset)
            val candidates = (h2 * 0x0101010101010101L) xor valueGroup
            var bitMask = candidates.inv() and (candidates - 0x0101010101010101L) and -9187201950435737472L
            while (bitMask != 0L) {
                val candidate = ((bitMask.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (slots[candidate] == element) {
                    index = candidate
                    break@probe
                }
                bitMask = bitMask and (bitMask - 1L)
            }

            if ((valueGroup and (valueGroup.inv() shl 6) and -9187201950435737472L) != 0L) {
                break
            }
            step += 8
            probeOffset = (probeOffset + step) and capacity
        }

        // index stays -1 when an empty byte ended the search without a match.
        val removed = index >= 0
        if (removed) {
            eraseSlot(index)
        }
        return removed
    }

    /**
     * Two sets are equal when their sizes match and every full slot's value is in other; because
     * the values are distinct, that accounts for all of other's values too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntHashSet) return false
        if (other.size != size) return false

        val slots = this.slots
        val control = this.control
        var grpIdx = 0
        // The last long holds only copied bytes and is never scanned.
        val lastGrpIdx = control.size - 2
        if (lastGrpIdx >= 0) {
            while (true) {
                var valueGroup = control[grpIdx]
                // Skip groups whose slots are all empty or deleted
                if (((valueGroup.inv() shl 7) and valueGroup and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for each long before the last scanned one and 7 for that one,
                    // which skips the sentinel. Below lastGrpIdx the inverted difference is
                    // non-negative and ushr 31 gives 0; at equality it is -1 and gives 1. With
                    // mask 15, long 1 covers slots 8 to 14.
                    val lastSlotIdx = 8 - ((grpIdx - lastGrpIdx).inv() ushr 31)
                    for (slotIdx in 0 until lastSlotIdx) {
                        if ((valueGroup and 0xFFL) < 128L && !other.contains(slots[(grpIdx shl 3) + slotIdx])) {
                            return false
                        }
                        valueGroup = valueGroup shr 8
                    }
                    if (lastSlotIdx != 8) {
                        return true
                    }
                }
                if (grpIdx == lastGrpIdx) return true
                grpIdx++
            }
        }

        return true
    }

    /**
     * Sums the hash codes with Int overflow wrapping; the sum ignores slot order, so equal sets
     * hash alike whatever their layout.
     */
    override fun hashCode(): Int {
        var result = 0
        val slots = this.slots
        val control = this.control
        var grpIdx = 0
        val lastGrpIdx = control.size - 2
        if (lastGrpIdx >= 0) {
            while (true) {
                var valueGroup = control[grpIdx]
                if (((valueGroup.inv() shl 7) and valueGroup and -9187201950435737472L) != -9187201950435737472L) {
                    val lastSlotIdx = 8 - ((grpIdx - lastGrpIdx).inv() ushr 31)
                    for (slotIdx in 0 until lastSlotIdx) {
                        if ((valueGroup and 0xFFL) < 128L) {
                            val value = slots[(grpIdx shl 3) + slotIdx]
                            result += value.hashCode()
                        }
                        valueGroup = valueGroup shr 8
                    }
                    if (lastSlotIdx != 8) {
                        return result
                    }
                }
                if (grpIdx == lastGrpIdx) return result
                grpIdx++
            }
        }

        return result
    }

    /**
     * Lists values in slot order, not insertion order.
     */
    override fun toString(): String {
        // No counter ever equals -1, so every value is printed and no ellipsis appears.
        val resultLimit = -1
        val s = StringBuilder().append("[")
        var i = 0
        val slots = this.slots
        val control = this.control

        var grpIdx = 0
        val lastGrpIdx = control.size - 2
        if (lastGrpIdx >= 0) {
            outer@ while (true) {
                var valueGroup = control[grpIdx]
                if (((valueGroup.inv() shl 7) and valueGroup and -9187201950435737472L) != -9187201950435737472L) {
                    val lastSlotIdx = 8 - ((grpIdx - lastGrpIdx).inv() ushr 31)
                    for (slotIdx in 0 until lastSlotIdx) {
                        val isFull = (valueGroup and 0xFFL) < 128L
                        if (isFull) {
                            val value = slots[(grpIdx shl 3) + slotIdx]
                            if (i != 0) s.append(", ")
                            if (i == resultLimit) { s.append("..."); break@outer }
                            s.append(value)
                            i++
                        }
                        valueGroup = valueGroup shr 8
                    }
                    if (lastSlotIdx != 8) break@outer
                }
                if (grpIdx == lastGrpIdx) break@outer
                grpIdx++
            }
        }

        s.append("]")
        return s.toString()
    }

    internal companion object {
        const val DefaultCapacity = 6
    }

    init {
        if (capacity < 0) {
            throw IllegalArgumentException("Capacity must be a positive value.")
        }

        // Every method reads control and mask, so this sizing must come before any other call.
        initializeStorage(unloadedCapacity(capacity))
    }
}

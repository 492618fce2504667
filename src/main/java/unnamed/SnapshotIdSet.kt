/*
 * Holds an immutable set of Long ids. A 128-id window starting at base lives in two 64-bit words,
 * and ids below base live in the sorted extraIds array. Each change returns a new set, or this
 * same instance when nothing changes, so callers must keep the returned value. add slides the
 * window up when an id lands at or above base + 128, moving shifted-out bits into extraIds. or and
 * andNot fall back to repeated add and remove calls.
 */
package unnamed

/**
 * Bit i of lowBits means base + i is present, and bit i of highBits means base + 64 + i. extraIds
 * holds ids below base in ascending order and is null when there are none.
 */
class SnapshotIdSet(
    val extraIds: LongArray?,
    val highBits: Long,
    val lowBits: Long,
    val base: Long
) : Iterable<Long> {

    companion object {
        /**
         * Shared empty instance with base 0. or and andNot test for it by identity, so an empty
         * set built another way skips those shortcuts but gives the same result.
         */
        @JvmField
        val EMPTY = SnapshotIdSet(null, 0L, 0L, 0L)
    }

    /**
     * Add [id] to the set.
     */
    fun add(id: Long): SnapshotIdSet {
        val offset = id.minus(base)
        val low = lowBits
        val high = highBits
        // Example: with base 0, id 5 gives offset 5 and sets bit 5, turning lowBits 0 into 32.
        // Adding 5 again leaves nextLow equal to low, so the method returns this.
        if (offset in 0L..63L) {
            val nextLow = low or (1L shl offset.toInt())
            if (nextLow != low) {
                return SnapshotIdSet(extraIds, high, nextLow, base)
            }
        } else if (offset in 64L..127L) {
            // Infix shl binds looser than minus, so this shifts by offset - 64; id base + 70 sets
            // bit 6 of highBits.
            val nextHigh = high or (1L shl offset.toInt() - 64)
            if (nextHigh != high) {
                return SnapshotIdSet(extraIds, nextHigh, low, base)
            }
        } else if (offset >= 128) {
            // offset is above both bit words
            if (!contains(id)) {
                // 64-aligned target base
                var nextEnd = (id + 1) / 64 * 64
                // The sum only goes negative when id + 1 wraps past Long.MAX_VALUE. In that case
                // the fallback clears the low seven bits of Long.MAX_VALUE.
                if (nextEnd < 0) nextEnd = Long.MAX_VALUE and (127L.inv())

                // Make sure all the positions in this map are captured in the extra ids
                var extraSet: HeaderBinding? = null
                // Example: base 0, id 200 gives target 192. The loop moves lowBits into the
                // extras, shifts highBits down to base 64 and moves those too, then ends with
                // empty words at base 192, where the recursive add sets offset 8.
                var nextBase = base
                var nextHigh = high
                var nextLow = low
                while (true) {
                    // Once the target is reached, the word still held stays as the new low word
                    // and its base becomes the new window start.
                    if (nextBase >= nextEnd) {
                        nextEnd = nextBase
                        break
                    }
                    if (nextLow != 0L) {
                        // Shifted-out bits are appended in ascending order, so no sorting is needed.
                        val target = extraSet ?: HeaderBinding(extraIds).also { extraSet = it }

                        for (i in 0 until 64) {
                            val mask = 1L shl i
                            val isSet = (nextLow and mask) != 0L
                            if (isSet) {
                                val value = nextBase + i
                                target.list += value
                            }
                        }
                    }

                    // With no high bits left, every window bit is now in the extras, so the new
                    // window starts empty at the target.
                    if (nextHigh == 0L) {
                        nextLow = 0L
                        break
                    }

                    nextBase += 64
                    nextLow = nextHigh
                    nextHigh = 0L
                }

                // When no bits were shifted out, the existing extraIds array is kept.
                val extras = extraSet?.toArray() ?: extraIds
                // The recursive add places id in the new window or, when the new base lies above
                // it, in the extras. For example, id 191 gives target 192, so 191 goes to the
                // extras.
                return SnapshotIdSet(extras, nextHigh, nextLow, nextEnd).add(id)
            }
        } else {
            // An offset below zero means the id sits under the window and belongs in the sorted
            // extras.
            val extra = extraIds
            if (extra == null) {
                return SnapshotIdSet(
                    LongArray(1).also {
                        it[0] = id
                    },
                    highBits,
                    lowBits,
                    base
                )
            } else {
                // A negative result is read as -(insertion point) - 1. A non-negative one means id
                // is already present, so the set comes back unchanged.
                val index = ComposeHelpers2.binarySearchLong(
                    extra,
                    id
                )

                if (index < 0) {
                    // Example: extras [3, 9] and id 5 give -2 from the search, so the insertion
                    // point is 1 and the two copies build [3, 5, 9].
                    val insertionPoint = (-index - 1)
                    val newExtra = LongArray(extra.size + 1)
                    extra.copyInto(
                        destination = newExtra,
                        destinationOffset = 0,
                        startIndex = 0,
                        endIndex = insertionPoint
                    )

                    newExtra[insertionPoint] = id
                    extra.copyInto(
                        destination = newExtra,
                        destinationOffset = insertionPoint + 1,
                        startIndex = insertionPoint,
                        endIndex = extra.size
                    )
                    return SnapshotIdSet(newExtra, highBits, lowBits, base)
                }
            }
        }
        return this
    }

    /**
     * Remove [id] from the set.
     */
    fun remove(id: Long): SnapshotIdSet {
        // Ids at or above base + 128 are never stored, so remove returns this for them, as it does
        // for any absent id.
        val offset = id.minus(base)
        val low = lowBits
        val high = highBits
        if (offset in 0L..63L) {
            val offsetMask = 1L shl offset.toInt()
            val nextLow = low and offsetMask.inv()
            if (nextLow != low) {
                return SnapshotIdSet(extraIds, high, nextLow, base)
            }
        } else if (offset in 64L..127L) {
            val offsetMask = 1L shl offset.toInt() - 64
            val nextHigh = high and offsetMask.inv()
            if (nextHigh != high) {
                return SnapshotIdSet(extraIds, nextHigh, low, base)
            }
        } else if (offset < 0) {
            val extra = extraIds
            if (extra != null) {
                val index = ComposeHelpers2.binarySearchLong(
                    extra,
                    id
                )
                if (index >= 0) {
                    // Removing the last extra sets the array to null. Otherwise the elements
                    // before and after index are copied around the gap.
                    val newExtra =
                        if (extra.size - 1 == 0)
                            null
                        else
                            LongArray(extra.size - 1).also { newExtra ->
                                if (index > 0)
                                    extra.copyInto(
                                        destination = newExtra,
                                        startIndex = 0,
                                        endIndex = index
                                    )
                                if (index < newExtra.size)
                                    extra.copyInto(
                                        destination = newExtra,
                                        destinationOffset = index,
                                        startIndex = index + 1,
                                        endIndex = extra.size
                                    )
                            }
                    return SnapshotIdSet(newExtra, highBits, lowBits, base)
                }
            }
        }
        return this
    }

    /**
     * Negative offsets search the extras. The offset > 0 branch only sees offsets of 128 or more,
     * which add never stores.
     */
    operator fun contains(id: Long): Boolean {
        val offset = id.minus(base)
        if (offset in 0L..63L) {
            val mask = 1L shl offset.toInt()
            return (lowBits and mask) != 0L
        } else if (offset in 64L..127L) {
            val mask = 1L shl offset.toInt() - 64
            return (highBits and mask) != 0L
        } else if (offset > 0) {
            return false
        } else {
            return extraIds?.let {
                ComposeHelpers2.binarySearchLong(
                    it,
                    id
                ) >= 0
            } ?: false
        }
    }

    /**
     * Builds the union by adding one set's ids into the other. When either side is EMPTY, the
     * other instance is returned as is.
     */
    public fun or(bits: SnapshotIdSet): SnapshotIdSet {
        if (bits === EMPTY) return this
        if (this === EMPTY) return bits
        val otherBase = bits.base
        val otherBits = bits.lowBits
        val otherHigh = bits.highBits
        val myBase = base
        val myBits = lowBits
        val myHigh = highBits
        // Array == compares references, so this shortcut needs both sets to share one extras array
        // instance or both to have none.
        if (otherBase == myBase && bits.extraIds == extraIds) {
            // Same base and same extra ids: combine the bit words directly
            return SnapshotIdSet(extraIds, myHigh or otherHigh, myBits or otherBits, myBase)
        }
        val currentExtraIds = extraIds
        // With no extras of its own, this set's window bits are added into bits instead, which
        // needs at most 128 add calls.
        if (currentExtraIds == null) {
            var newSet = bits
            if (myBits != 0L) {
                for (bit in 0 until 64) {
                    if (((1L shl bit) and myBits) != 0L) {
                        val myBit = (bit + myBase)
                        newSet = newSet.add(myBit)
                    }
                }
            }
            if (myHigh != 0L) {
                for (bit in 0 until 64) {
                    if (((1L shl bit) and myHigh) != 0L) {
                        val myBit = (bit + myBase + 64)
                        newSet = newSet.add(myBit)
                    }
                }
            }
            return newSet
        }

        // Otherwise add every id of [bits] one by one.
        var newSet = this
        bits.extraIds?.forEach {
            newSet = newSet.add(it)
        }

        if (otherBits != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and otherBits) != 0L) {
                    val otherBit = bit + otherBase
                    newSet = newSet.add(otherBit)
                }
            }
        }

        if (otherHigh != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and otherHigh) != 0L) {
                    val otherBit = (bit + otherBase + 64)
                    newSet = newSet.add(otherBit)
                }
            }
        }
        return newSet
    }

    /**
     * Subtract the values of [bits] from the set
     */
    fun andNot(bits: SnapshotIdSet): SnapshotIdSet {
        // Removing from EMPTY stays EMPTY, and removing EMPTY returns this unchanged.
        if (bits === EMPTY) return this
        if (this === EMPTY) return EMPTY
        val otherBase = bits.base
        val otherBits = bits.lowBits
        val otherHigh = bits.highBits
        val myBase = base
        val myBits = lowBits
        val myHigh = highBits
        // The same reference rule as in or applies. Clearing words directly is only valid when
        // both windows start at the same base.
        if (otherBase == myBase && bits.extraIds == extraIds) {
            // Same base and same extra ids: clear the bit words directly
            return SnapshotIdSet(
                extraIds,
                myHigh and otherHigh.inv(),
                myBits and otherBits.inv(),
                myBase
            )
        }

        // Otherwise remove every id of [bits] one by one.
        var newSet = this
        // The other set's extras may fall anywhere relative to this window; remove sends each one
        // to the right place.
        bits.extraIds?.forEach {
            newSet = newSet.remove(it)
        }

        if (otherBits != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and otherBits) != 0L) {
                    val otherBit = (bit + otherBase)
                    newSet = newSet.remove(otherBit)
                }
            }
        }

        if (otherHigh != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and otherHigh) != 0L) {
                    val otherBit = (bit + otherBase + 64)
                    newSet = newSet.remove(otherBit)
                }
            }
        }
        return newSet
    }

    /**
     * Yields the extras, then lowBits upward from base, then highBits upward from base + 64.
     * Because extras all lie below base, the order is ascending; for example, extras [3], base 64
     * and lowBits 1 give 3, then 64.
     */
    override fun iterator(): Iterator<Long> = iterator {
        extraIds?.forEach {
            yield(it)
        }

        if (lowBits != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and lowBits) != 0L) {
                    val extra = bit
                    yield(base.plus(extra))
                }
            }
        }

        if (highBits != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and highBits) != 0L) {
                    val extra = bit + 64
                    yield(base.plus(extra))
                }
            }
        }
    }

    override fun toString(): String {
        // super.toString() gives the class name and identity hash, followed by the ids in
        // iteration order.
        return "${super.toString()} [${joinToString()}]"
    }
}

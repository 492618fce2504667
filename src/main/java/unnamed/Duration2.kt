/*
 * Packs a signed duration into one Long whose lowest bit picks either nanosecond or millisecond
 * storage. Arithmetic keeps values in nanoseconds inside a fixed window and falls back to
 * milliseconds outside it, while the infinite values sit at the millisecond extremes. compareTo,
 * plus, unaryMinus and the accessors all decode that bit first, and toString converts the absolute
 * value into whole days, hours, minutes and seconds, using appendFractional for the sub-unit part.
 */
package unnamed

@JvmInline
public value class Duration2 @PublishedApi internal constructor(
    // The lowest bit tells the storage unit (1 = milliseconds, 0 = nanoseconds), the other bits hold the value
    public val rawValue: Long,
) : Comparable<Duration2> {

    public companion object {
        /**
         * Both infinities are stored in milliseconds, and plus and toLong recognise them by exact
         * value.
         */
        public val INFINITE: Duration2 = durationOfMillis(4611686018427387903L)

        public val NEG_INFINITE: Duration2 = durationOfMillis(-4611686018427387903L)

        // Sum that marks infinite durations of different signs being added
        public const val UNDEFINED_SUM: Long = 9223372036854759646L

        /**
         * The nanos are split into whole milliseconds plus a remainder. For example, millis 5 and
         * nanos 2,500,000 give nanosAsMillis 2 and totalMillis 7; that lies inside the window, so
         * the result is 7,500,000 nanoseconds. Outside the window the remainder is dropped and
         * only the milliseconds are kept.
         */
        public fun sumMillisAndNanos(millis: Long, nanos: Long): Duration2 {
            val nanosAsMillis = nanos / 1000000L
            val totalMillis = saturatingAdd(millis, nanosAsMillis)
            if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
                return durationOfNanos(totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L))
            }
            return durationOfMillis(totalMillis)
        }

        /**
         * The fractional digits are padded to fractionalSize and trailing zeros are trimmed. If
         * the text is "500000", the last nonzero digit is at index 0, so whole 1 prints "1.5";
         * with alwaysGroupByThree the cut is rounded up to a multiple of three, giving "1.500".
         */
        public fun StringBuilder.appendFractional(
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            unit: String,
            alwaysGroupByThree: Boolean,
        ) {
            append(whole)
            if (fractional != 0) {
                append('.')
                val fractionalText = padStartWithZeros(fractionalSize, fractional.toString())
                val lastNonZero = fractionalText.indexOfLast { it != '0' }
                val significantDigits = lastNonZero + 1
                if (!alwaysGroupByThree && significantDigits < 3) {
                    append(fractionalText, 0, significantDigits)
                } else {
                    append(fractionalText, 0, (lastNonZero + 3) / 3 * 3)
                }
            }
            append(unit)
        }
    }

    override fun compareTo(other: Duration2): Int {
        // A non-negative xor means both values have the same sign, and bit 0 set means their
        // storage units differ.
        val differingBits = rawValue xor other.rawValue
        // Same sign but different storage units
        if (differingBits >= 0L && (differingBits.toInt() and 1) != 0) {
            // A millisecond-stored value is ranked above a nanosecond-stored one of the same sign,
            // and the order is reversed for negative values, where the larger magnitude is the
            // smaller value.
            val unitDifference = (rawValue.toInt() and 1) - (other.rawValue.toInt() and 1)
            if (rawValue < 0L) {
                return -unitDifference
            }
            return unitDifference
        }
        return rawValue.compareTo(other.rawValue)
    }

    public val inWholeMilliseconds: Long
        get() {
            // A finite millisecond value is returned directly, while nanosecond and infinite
            // values go through toLong.
            if ((rawValue.toInt() and 1) == 1 && !isInfinite()) {
                return rawValue shr 1
            }
            return toLong(TimeScale.MILLISECONDS)
        }

    public val nanosecondsComponent: Int
        get() {
            if (isInfinite()) {
                return 0
            }
            // For millisecond storage, the leftover milliseconds are scaled to nanoseconds; for
            // nanosecond storage, the remainder within a second is taken. For example,
            // 1,234,567,890 ns gives 234,567,890.
            return (if ((rawValue.toInt() and 1) == 1) (rawValue shr 1) % 1000L * 1000000L else (rawValue shr 1) % 1000000000L).toInt()
        }

    public fun isInfinite(): Boolean = this == INFINITE || this == NEG_INFINITE

    public operator fun plus(other: Duration2): Duration2 {
        val unitBit = rawValue.toInt() and 1
        // When both operands share a unit, they are added in that unit; mixed units go to
        // sumMillisAndNanos with the millisecond operand first.
        if (unitBit == (other.rawValue.toInt() and 1)) {
            if (unitBit == 0) {
                val nanos = (rawValue shr 1) + (other.rawValue shr 1)
                // A nanosecond sum outside the window is turned into whole milliseconds, and any
                // sub-millisecond part is dropped.
                if (-4611686018426999999L <= nanos && nanos < 4611686018427000000L) {
                    return durationOfNanos(nanos)
                }
                return durationOfMillis(nanos / 1000000L)
            }
            val millis = saturatingAdd(rawValue shr 1, other.rawValue shr 1)
            // The undefined sum is checked before anything else so that adding opposite infinities
            // throws instead of returning a value.
            if (millis == UNDEFINED_SUM) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            if (millis == 4611686018427387903L || millis == -4611686018427387903L) {
                return durationOfMillis(millis)
            }
            // Millisecond sums small enough for the nanosecond window are moved back into
            // nanosecond storage.
            if (-4611686018426L <= millis && millis < 4611686018427L) {
                return durationOfNanos(millis * 1000000L)
            }
            return durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }
        if (unitBit == 1) {
            return sumMillisAndNanos(rawValue shr 1, other.rawValue shr 1)
        }
        return sumMillisAndNanos(other.rawValue shr 1, rawValue shr 1)
    }

    /**
     * The infinities map to the Long extremes. Any other value shifts out the unit bit and
     * converts the stored count from its storage unit through timeUnit.convert.
     */
    public fun toLong(unit: TimeScale): Long {
        if (this == INFINITE) {
            return Long.MAX_VALUE
        }
        if (this == NEG_INFINITE) {
            return Long.MIN_VALUE
        }
        val storedValue = rawValue shr 1
        val storageUnit = if ((rawValue.toInt() and 1) == 0) TimeScale.NANOSECONDS else TimeScale.MILLISECONDS
        return unit.timeUnit.convert(storedValue, storageUnit.timeUnit)
    }

    /**
     * Only the value bits are negated and the unit bit is added back, so the storage unit stays
     * the same.
     */
    public operator fun unaryMinus(): Duration2 = Duration2((-(rawValue shr 1) shl 1) + (rawValue.toInt() and 1))

    override fun toString(): String {
        if (rawValue == 0L) {
            return "0s"
        }
        if (this == INFINITE) {
            return "Infinity"
        }
        if (this == NEG_INFINITE) {
            return "-Infinity"
        }
        val isNegative = rawValue < 0L
        val builder = StringBuilder()
        if (isNegative) {
            builder.append('-')
        }
        val absolute = if (rawValue < 0L) -this else this
        // The larger units are taken from the absolute value so the remainders stay non-negative,
        // and the sign is written once at the front.
        val days = absolute.toLong(TimeScale.DAYS)
        val hours = if (absolute.isInfinite()) 0 else (absolute.toLong(TimeScale.HOURS) % 24L).toInt()
        val minutes = if (absolute.isInfinite()) 0 else (absolute.toLong(TimeScale.MINUTES) % 60L).toInt()
        val seconds = if (absolute.isInfinite()) 0 else (absolute.toLong(TimeScale.SECONDS) % 60L).toInt()
        val nanoseconds = absolute.nanosecondsComponent
        val hasDays = days != 0L
        val hasHours = hours != 0
        val hasMinutes = minutes != 0
        val hasSeconds = seconds != 0 || nanoseconds != 0
        var components = 0
        if (hasDays) {
            builder.append(days)
            builder.append('d')
            components = 1
        }
        // Hours and minutes are printed even when they are zero if they fall between printed
        // larger and smaller parts. For example, one day and five seconds prints "1d 0h 0m 5s".
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            // The post-increment puts a space before every component except the first.
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(hours)
            builder.append('h')
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components++ > 0) {
                builder.append(' ')
            }
            builder.append(minutes)
            builder.append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) {
                builder.append(' ')
            }
            // A duration under one second uses the largest fitting sub-unit. For example,
            // 1,500,000 ns becomes appendFractional(1, 500000, 6, "ms"), giving "1.5ms".
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    builder.appendFractional(nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false)
                } else if (nanoseconds >= 1000) {
                    builder.appendFractional(nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)
                } else {
                    builder.append(nanoseconds)
                    builder.append("ns")
                }
            } else {
                builder.appendFractional(seconds, nanoseconds, 9, "s", false)
            }
        }
        // A negative value with more than one component is wrapped after the minus sign, for
        // example "-(1d 0h 0m 5s)".
        if (isNegative && components > 1) {
            builder.insert(1, '(').append(')')
        }
        return builder.toString()
    }
}

/*
 * Produces bounded random Int and Long values on top of nextBits, nextInt and nextLong. Default is
 * a serializable singleton backed by a source chosen by platform level. Each bounded call picks a
 * path by the width of the range. Power-of-two widths take raw bits. Other positive widths use a
 * remainder and reject draws from the last partial block. Widths that overflow redraw full values
 * until one lands inside the range. Default overrides the bounded calls and the Long calls and
 * passes them straight to its source.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

abstract class RandomBase {

    open fun nextBits(bitCount: Int): Int {
        return defaultRandom.nextBits(bitCount)
    }

    open fun nextInt(): Int {
        return defaultRandom.nextInt()
    }

    open fun nextInt(until: Int): Int {
        return nextInt(0, until)
    }

    open fun nextInt(from: Int, until: Int): Int {
        require(from < until) { boundsErrorMessage(from, until) }

        val diff = until - from
        // diff turns negative when the range is wider than Int.MAX_VALUE. MIN_VALUE is still
        // allowed here because it equals its own lowest set bit, which is a width of exactly 2^31.
        if (diff > 0 || diff == Int.MIN_VALUE) {
            // power of two range: take the bits directly
            if (diff and -diff == diff) {
                // Example: diff 8 has 28 leading zeros, so 3 bits are drawn, giving 0..7.
                val factor = diff.countLeadingZeroBits()
                val rnd = nextBits(31 - factor)
                return from + rnd
            }

            //求余方法
            while (true) {
                val rnd = nextInt() ushr 1
                val mod = rnd % diff
                // rnd - mod is the start of rnd's block of diff values. If adding diff - 1
                // overflows, that block is cut short at Int.MAX_VALUE and would favour low
                // remainders, so the draw is retried.
                if (rnd - mod + (diff - 1) >= 0) {
                    return from + mod
                }
            }
        }

        // 拒绝抽样法
        while (true) {
            val rnd = nextInt()
            if (from <= rnd && rnd < until) {
                return rnd
            }
        }
    }

    open fun nextLong(): Long {
        return (nextInt().toLong() shl Int.SIZE_BITS) + nextInt()
    }

    open fun nextLong(from: Long, until: Long): Long {
        require(from < until) { boundsErrorMessage(from, until) }

        val diff = until - from
        if (diff > 0) {
            // power of two range: take the bits directly
            if (diff and -diff == diff) {
                // A nonzero low word means the single set bit sits in the low 32 bits. The drawn
                // bits are masked to an unsigned value.
                if (diff.toInt() != 0) {
                    val rnd = nextBits(31 - diff.toInt().countLeadingZeroBits()).toLong() and 0xffffffffL
                    return from + rnd
                } else if (diff ushr Int.SIZE_BITS != 1L) {
                    // Example: diff 2^40 has 256 as its high word, so 8 bits are drawn above a
                    // full 32-bit low word, covering 0..2^40-1.
                    val bitCount = 31 - (diff ushr Int.SIZE_BITS).toInt().countLeadingZeroBits()
                    val upperWord = nextBits(bitCount).toLong() shl Int.SIZE_BITS
                    val lowerWord = nextInt().toLong() and 0xffffffffL
                    return from + (upperWord + lowerWord)
                } else {
                    // Here diff is exactly 2^32, so one unsigned 32-bit word covers the whole
                    // range.
                    val rnd = nextInt().toLong() and 0xffffffffL
                    return from + rnd
                }
            }

            //求余方法
            while (true) {
                // ushr 1 keeps rnd non-negative, so the same overflow test as the Int path
                // applies.
                val rnd = nextLong() ushr 1
                val mod = rnd % diff
                if (rnd - mod + (diff - 1) >= 0) {
                    return from + mod
                }
            }
        }

        // 拒绝抽样法
        while (true) {
            // 反复生成随机数直至落入范围内
            val rnd = nextLong()
            if (from <= rnd && rnd < until) {
                return rnd
            }
        }
    }

    companion object Default : RandomBase(), Serializable {
        /**
         * Chosen once, when the companion initialises. It is shared by Default and by any base
         * method a subclass does not override.
         */
        private val defaultRandom: RandomNumberSource = run {
            val sdkInt = PlatformVersion.sdkInt
            if (sdkInt != null && sdkInt < 34) LegacyRandomSource() else DefaultRandomSource()
        }

        private object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L

            @Suppress("unused")
            private fun readResolve(): Any {
                // Resolves every deserialized proxy back to the one Default instance.
                return RandomBase.Default
            }
        }

        @Suppress("unused")
        private fun writeReplace(): Any {
            return SerializedForm
        }

        @Suppress("unused")
        private fun readObject(stream: ObjectInputStream) {
            // Reached only when a stream holds the companion's own form rather than the proxy, and
            // such input is refused.
            throw InvalidObjectException("Deserialization is supported via proxy only")
        }

        override fun nextInt(until: Int): Int {
            return defaultRandom.nextInt(until)
        }

        override fun nextInt(from: Int, until: Int): Int {
            return defaultRandom.nextInt(from, until)
        }

        override fun nextLong(): Long {
            return defaultRandom.nextLong()
        }

        override fun nextLong(from: Long, until: Long): Long {
            return defaultRandom.nextLong(from, until)
        }
    }
}

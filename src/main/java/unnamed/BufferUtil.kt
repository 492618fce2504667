/*
 * Byte helpers over segmented buffers: comparing bytes across linked segments, reading a line up
 * to a known terminator, and matching the head of a buffer against an options trie. Segments form
 * a circular list, so reaching the head segment again means the data has ended.
 */
package unnamed

import java.io.EOFException

val hexDigits: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Compares bytes from index 1 onward with data starting at segmentPos, moving to next at each
 * segment limit; a byteCount of 0 or 1 returns true.
 */
fun BufferSegment.rangeEquals(
    segmentPos: Int,
    bytes: ByteArray,
    byteCount: Int
): Boolean {
    var seg = this
    var pos = segmentPos

    var limit = seg.limit
    var data = seg.data

    for (i in 1 until byteCount) {
        if (pos == limit) {
            seg = seg.next!!
            data = seg.data
            pos = seg.pos
            limit = seg.limit
        }

        if (data[pos] != bytes[i]) {
            return false
        }

        pos++
    }

    return true
}

@Throws(EOFException::class)
fun Buffer2.readUtf8Line(byteCount: Long): String {
    // With "ab\r\n" and byteCount 3, the byte at index 2 is a CR, so "ab" is read and two bytes
    // are skipped.
    return if (byteCount > 0L && getByte(byteCount - 1L).toInt() == '\r'.code.toByte().toInt()) {
        val value = readString(byteCount - 1L, Charsets.UTF_8)
        this.skip(2L)
        value
    } else {
        val value = readString(byteCount, Charsets.UTF_8)
        this.skip(1L)
        value
    }
}

/**
 * Returns the option index of the deepest prefix matched, -1 if none, or -2 when selectTruncated
 * is set and the buffer ends first.
 */
fun Buffer2.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    val headSegment = head ?: return if (selectTruncated) -2 else -1

    var s: BufferSegment? = headSegment
    var data = headSegment.data
    var pos = headSegment.pos
    var limit = headSegment.limit

    val trie = options.trie

    var defaultResult = -1

    var valueIndex = 0

    // A node holds a value and a prefix index; a value of -n means n literal bytes and then one
    // next step, and a value of n means n candidate bytes and then n next steps.
    navigate@ while (true) {
        val value = trie[valueIndex]
        val prefixIndex = trie[valueIndex + 1]
        valueIndex += 2

        if (prefixIndex != -1) {
            defaultResult = prefixIndex
        }

        if (s == null) break

        var nextStep: Int

        if (value < 0) {
            // scan: a run of bytes that must all match
            val trieLimit = valueIndex + (value * -1)

            while (true) {
                val b = data[pos++].toInt() and 0xff
                if (b != trie[valueIndex++]) {
                    return defaultResult
                }

                val scanComplete = valueIndex == trieLimit

                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit

                    if (s === headSegment) {
                        if (!scanComplete) break@navigate
                        s = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[valueIndex]
                    break
                }
            }
        } else {
            // select: one of several possible bytes
            val b = data[pos++].toInt() and 0xff
            val selectLimit = valueIndex + value

            while (true) {
                if (valueIndex == selectLimit) {
                    return defaultResult
                }

                if (b == trie[valueIndex]) {
                    nextStep = trie[valueIndex + value]

                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        data = s.data
                        limit = s.limit

                        if (s === headSegment) {
                            s = null
                        }
                    }

                    break
                }

                valueIndex++
            }
        }

        // A non-negative step is a final option index; a negative one is the negated trie offset
        // of the next node.
        if (nextStep >= 0) {
            return nextStep
        }

        valueIndex = -nextStep
    }

    return if (selectTruncated) -2 else defaultResult
}

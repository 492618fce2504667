/*
 * Keeps a growable char array whose first length slots count as content. setPosition only enlarges
 * capacity, and getBuffer returns a copy trimmed to length.
 */
package unnamed

class CharArrayBuffer : Counter<CharArray>() {
    @JvmField
    var buffer = CharArray(0)

    @JvmField
    var length = 0

    override fun getBuffer(): CharArray {
        return buffer.copyOf(length)
    }

    override fun setPosition(expanded: Int) { 
        val oldBuffer = buffer
        if (oldBuffer.size < expanded) {
            val doubled = oldBuffer.size * 2
            // Grows to the larger of double the size and the request: size 4 asked for 5 gives 8,
            // and an empty buffer takes the request as is.
            buffer = oldBuffer.copyOf(if (expanded < doubled) doubled else expanded)
        }
    }

    override fun getPosition(): Int {
        return length
    }
}

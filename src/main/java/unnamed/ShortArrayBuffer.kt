/*
 * Growable ShortArray buffer in which only the first size slots count. getBuffer returns a trimmed
 * copy, and setPosition only grows capacity, leaving size unchanged.
 */
package unnamed

internal class ShortArrayBuffer : Counter<ShortArray>() {

    lateinit var data: ShortArray

    var size: Int = 0

    override fun getBuffer(): ShortArray {
        return data.copyOf(size)
    }

    // Grows the backing array so it can hold at least [position] elements.
    override fun setPosition(position: Int) {
        if (data.size < position) {
            // Capacity at least doubles. With 8 slots, asking for 10 gives 16 and asking for 20
            // gives 20. An empty array grows straight to the requested position.
            val length = data.size * 2
            data = data.copyOf(
                newSize = if (position < length) {
                    length
                } else {
                    position
                }
            )
        }
    }

    override fun getPosition(): Int = size
}

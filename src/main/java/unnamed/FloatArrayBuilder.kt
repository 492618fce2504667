package unnamed

import java.util.Arrays

class FloatArrayBuilder : Counter<FloatArray>() {
    @JvmField
    var data: FloatArray? = null

    @JvmField
    var position: Int = 0

    /**
     * Returns a copy of the first position values, so later writes to data do not change it.
     */
    override fun getBuffer(): Any {
        return Arrays.copyOf(data, position)
    }

    override fun setPosition(pos: Int) {
        // Resize only for 'growth'.
        val oldData = data!!

        // Grows to the larger of double the size and pos. For example, size 8 and pos 10 give 16,
        // while pos 20 gives 20. data must be non-null.
        if (oldData.size < pos) {
            // Update the size to be pos or size*2 whichever is bigger.
            val newSize = oldData.size * 2
            val newPos = if (pos < newSize) newSize else pos
            data = Arrays.copyOf(oldData, newPos)
        }
    }

    override fun getPosition(): Int {
        return position
    }
}

/*
 * Holds an array of atomically updated slots that grows on demand, so reads past the current
 * length return null rather than throwing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableAtomicArray<T>(length: Int) {

    @Volatile
    private var array = AtomicReferenceArray<T>(length)
    fun size() = array.length()
    fun get(index: Int): T? {
        // The volatile field is read once, so the length check and the get use the same array.
        val a = array
        return if (index < a.length()) a.get(index) else null
    }

    fun set(index: Int, item: T) {
        var a = array
        if (index < a.length()) {
            a.set(index, item)
        } else {
            // grow strategy
            val n = maxOf(index + 1, a.length() * 2)
            var b = AtomicReferenceArray<T>(n)
            for (i in 0 until a.length()) b.set(i, a.get(i))
            b.set(index, item)
            // The copy is filled before it is published, so readers never see a partly filled
            // array.
            array = b // the order here is important (array is volatile)
        }
    }

}

/*
 * Accumulates shorts in a growable array; build copies the first size values as a UShortArray.
 */
package unnamed

@PublishedApi
internal class ShortArrayBuilder : ArrayBuilder<UShortArray>() {
    @PublishedApi
    internal lateinit var data: ShortArray
    
    internal var size = 0
    
    override fun ensureCapacity(index: Int) {
        if (data.size < index) {
            // For example, size 8 and index 10 grow to 16.
            data = data.copyOf(maxOf(index, data.size * 2))
        }
    }
    
    override fun build(): UShortArray = data.copyOf(size).asUShortArray()

    override fun currentSize(): Int = size
}

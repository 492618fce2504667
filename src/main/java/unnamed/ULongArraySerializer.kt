package unnamed

internal object ULongArraySerializer : k79<pbc, qbc, rbc>(tbc.a) {
    override fun qbc.d(): Int = this.a.size

    override fun qbc.g(): rbc {
        // The builder starts on the existing storage and reserves extra room
        val builder = rbc()
        // This assigns the existing array reference, and b marks how many slots are already
        // filled.
        builder.a = this.a
        builder.b = this.a.size
        builder.b(10)
        return builder
    }

    /**
     * The empty value holds a zero-length array.
     */
    override fun j(): qbc = qbc(LongArray(0))

    override fun f(decoder: pa2, index: Int, builder: rbc) {
        val element = decoder.f(b, index).G()
        builder.b() // make room for one more element
        // The element goes at index b, then b advances, so elements stay in decode order.
        builder.a[builder.b++] = element
    }

    override fun k(encoder: ra2, content: qbc, size: Int) {
        // Only the first size elements are written.
        for (i in 0 until size) {
            encoder.R(b, i).O(content.a[i])
        }
    }
}

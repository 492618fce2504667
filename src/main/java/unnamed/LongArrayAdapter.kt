/*
 * Adapts long arrays for the encoder and decoder: k writes the first size values one index at a
 * time, and f reads one value per index into a p2d builder, which g sets up with an array and a
 * fill count.
 */
package unnamed

class LongArrayAdapter(elementSerializer: pf7) : uu9<n2d, o2d, p2d>(elementSerializer) {

    override fun j(): o2d {
        val array = LongArray(0)
        return o2d(array)
    }

    override fun d(value: o2d): Int {
        return value.a.size
    }

    override fun g(value: o2d): p2d {
        val content = value.a
        val builder = p2d()
        builder.a = content
        builder.b = content.size
        builder.b(10)
        return builder
    }

    override fun k(
        jsonEncoder: oj2,
        value: o2d,
        size: Int
    ) {
        val content = value.a
        var index = 0

        while (index < size) {
            jsonEncoder.T(b, index).Q(content[index])
            index++
        }
    }

    override fun f(
        jsonDecoder: mj2,
        index: Int,
        builder: p2d
    ) {
        val value = jsonDecoder.f(b, index).G()
        su9.c(builder)
        // Writes at the current fill count and then increments it, so the values keep the order
        // they were read in.
        builder.a[builder.b++] = value
    }

    companion object {
        @JvmField
        val INSTANCE = LongArrayAdapter(r2d)
    }
}

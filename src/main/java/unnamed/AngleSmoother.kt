/*
 * Unwraps headings into one continuous angle by adding each reading's shortest signed turn.
 */
package unnamed

class AngleSmoother(heading: Float) {
    private var last = heading
    private var acc = heading
    fun smooth(h: Float): Float {
        if (h != last) {
            // From 350 to 10: (10 - 350 + 540) % 360 - 180 = 20, a turn of +20.
            val delta = (h - last + 540f) % 360f - 180f
            acc += delta
            last = h
        }
        return acc
    }
}

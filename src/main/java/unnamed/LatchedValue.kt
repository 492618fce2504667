/*
 * Reports a fixed code; release marks it released without changing that value.
 */
package unnamed

class LatchedValue internal constructor (private val code: Int) : ProjectsState {
    private var released = false

    override fun release() {
        released = true
    }

    override fun value(): Int {
        return code
    }
}

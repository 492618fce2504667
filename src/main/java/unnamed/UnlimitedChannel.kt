/*
 * An IndexedHolder built from an int, with a shared UNLIMITED instance that holds -1.
 */
package unnamed

internal class UnlimitedChannel(value: Int) : IndexedHolder<Any>(value) {
    companion object {
        @JvmField
        val UNLIMITED = UnlimitedChannel(-1)
    }
}

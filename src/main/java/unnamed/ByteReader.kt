/*
 * A fun interface, so a lambda can supply the read operation.
 */
package unnamed

internal fun interface ByteReader {
    fun read(b: IntRect, off: Long, len: Int, order: ColorState): Int
}

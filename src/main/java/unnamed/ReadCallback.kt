/*
 * Single-method interface, so it can be written as a lambda.
 */
package unnamed

fun interface ReadCallback {

    fun read(outBuffer: IntRect, targetOffset: Long, requestedSize: Int): Int
}

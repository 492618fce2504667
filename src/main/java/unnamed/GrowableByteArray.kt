/*
 * Collects bytes in a buffer that grows on demand. build returns a copy holding only the first
 * position bytes. buffer must be assigned before use.
 */
package unnamed

internal class GrowableByteArray : Counter<ByteArray>() {
  lateinit var buffer: ByteArray

  override var position = 0

  override fun build() = buffer.copyOf(position)

  override fun ensureCapacity(requiredCapacity: Int) {
    if (buffer.size < requiredCapacity) {
      // For a size of 8 and a need of 20, doubling gives 16, which is too small, so 20 is used.
      buffer = buffer.copyOf(
        newSize = (buffer.size * 2).takeIf { it >= requiredCapacity } ?: requiredCapacity,
      )
    }
  }
}

/*
 * Decodes an image source's file into a bitmap with BitmapFactory, inside an interruptible block
 * so that coroutine cancellation can interrupt the blocking decode. Decodes sharing a factory also
 * share its pool, which is acquired before each decode and released afterwards. The file source is
 * wrapped so that a read failure is rethrown in place of the stream's own IOException.
 */
package unnamed

import android.graphics.BitmapFactory
import java.io.IOException
import kotlinx.coroutines.runInterruptible

class BitmapFactoryDecoder(
  val source: ImageSource,
  val options: ImageRequestOptions,
  val pool: BitmapPool
) : Decoder {

  override suspend fun decode(): DecodeResult {
    // Limit how many decodes run at the same time.
    pool.acquire()
    return try {
      // runInterruptible runs the blocking decode so that cancelling the coroutine interrupts its
      // thread.
      runInterruptible {
        val sourceFile = source.file()
        val exceptionCapturingSource = ExceptionCapturingSource(sourceFile.source())
        val packageLoaded = try {
          exceptionCapturingSource.buffer().use { BitmapFactory.decodeStream(it.inputStream()) }
        } catch (exception: IOException) {
          // The read error recorded by the wrapper is preferred, since it is the underlying cause
          // of the stream failure.
          val capturedException = exceptionCapturingSource.lastException
          if (capturedException != null) {
            throw capturedException
          }
          throw exception
        }

        // decodeStream returns null for undecodable data, and the !! then throws
        // NullPointerException.
        DecodeResult(packageLoaded!!)
      }
    } finally {
      // Releasing in finally frees the slot on success, failure or cancellation.
      pool.release()
    }
  }

  class ExceptionCapturingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var lastException: Exception? = null

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
      return try {
        super.read(sink, byteCount)
      } catch (exception: Exception) {
        lastException = exception
        throw exception
      }
    }
  }

  class Factory : Decoder.Factory {
    // Up to four decodes may run in parallel.
    val pool = BitmapPool(4)

    override fun create(cacheKey: CacheKey, options: ImageRequestOptions): Decoder =
      BitmapFactoryDecoder(cacheKey.source, options, pool)

    /**
     * Every Factory instance is equal to every other, and hashCode comes from the class, so the
     * two stay consistent.
     */
    override fun equals(other: Any?) = other is Factory

    override fun hashCode() = Factory::class.java.hashCode()
  }
}

/*
 * Declares, without implementation, a reading contract that joins StreamSource with the NIO
 * ReadableByteChannel. It adds lookahead through peek, searches that return Long positions,
 * fixed-width number reads, string and byte reads, skipping, and draining to a sink. Every method
 * marked @Throws declares IOException, so Java callers must handle it as a checked exception.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.BufferedSink

/**
 * Because it extends ReadableByteChannel, every implementer must also supply read(ByteBuffer),
 * isOpen and close from java.nio.
 */
interface BufferedByteSource: StreamSource, ReadableByteChannel {
      fun peek(): PeekSource

      @Throws(IOException::class)
      fun discardAll(): Long

      fun inputStream(): InputStream

      @Throws(IOException::class)
      fun request(byteCount: Long): Boolean

      @Throws(IOException::class)
      fun indexOfByte(b: Byte, fromIndex: Long, toIndex: Long): Long

      @Throws(IOException::class)
      fun indexOfAnyBytes(targets: ByteString): Long

      @Throws(IOException::class)
      fun indexOfBytes(byteString: ByteString): Long

      @Throws(IOException::class)
      fun rangeEquals(offset: Long, bytes: ByteString): Boolean

      @Throws(IOException::class)
      fun requireBytes(byteCount: Long)

      @Throws(IOException::class)
      fun readByte(): Byte

      @Throws(IOException::class)
      fun readShort(): Short

      @Throws(IOException::class)
      fun readShortLe(): Short

      @Throws(IOException::class)
      fun readInt(): Int

      @Throws(IOException::class)
      fun readIntLe(): Int

      @Throws(IOException::class)
      fun readLongLe(): Long

      @Throws(IOException::class)
      fun select(options: Options): Int

      @Throws(IOException::class)
      fun readUtf8(): String

      @Throws(IOException::class)
      fun readUtf8(byteCount: Long): String

      @Throws(IOException::class)
      fun readString(charset: Charset): String

      @Throws(IOException::class)
      fun readByteString(byteCount: Long): ByteString

      @Throws(IOException::class)
      fun readTo(sink: Buffer2, byteCount: Long)

      fun buffer(): Buffer2

      @Throws(IOException::class)
      fun readByteArray(): ByteArray

      @Throws(IOException::class)
      fun skip(byteCount: Long)

      /**
       * Unlike readTo, which fills a Buffer2, this drains into an okio BufferedSink and returns a
       * Long.
       */
      @Throws(IOException::class)
      fun readAllTo(sink: BufferedSink): Long
}

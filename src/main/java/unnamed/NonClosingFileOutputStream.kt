/*
 * Passes every write and flush on to the wrapped FileOutputStream, but close does nothing, so a
 * caller that closes this stream leaves the file stream open.
 */
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

internal class NonClosingFileOutputStream(val delegate: FileOutputStream) : OutputStream() {
    override fun write(byte: ByteArray) = delegate.write(byte)
    override fun write(byte: Int) = delegate.write(byte)
    override fun write(buffer: ByteArray, offset: Int, length: Int) = delegate.write(buffer, offset, length)
    override fun flush() = delegate.flush()

    // The wrapped stream is left open
    override fun close() {}
}

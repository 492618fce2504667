/*
 * Wraps an OutputStream and adds writeShort and writeInt, which emit a value's bytes most
 * significant first, one call to the wrapped stream per byte. Array writes are forwarded whole to
 * that same stream rather than byte by byte.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianDataOutputStream extends FilterOutputStream {
    public final OutputStream sink;

    public EndianDataOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.sink = outputStream;
    }

    @Override
    public final void write(byte[] theBytes) throws IOException {
        // FilterOutputStream would otherwise split the array into single-byte writes; this
        // override sends it to the sink in one call.
        this.sink.write(theBytes);
    }

    @Override
    public final void write(byte[] theBytes, int offset, int length) throws IOException {
        this.sink.write(theBytes, offset, length);
    }

    public final void writeShort(short theValue) throws IOException {
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            this.sink.write(theValue & 255);
            this.sink.write((theValue >>> 8) & 255);
            return;
        }
        // The short is widened with its sign before the shift, and each byte is masked to 0..255.
        // So -2 (0xFFFE) is written as 0xFF, then 0xFE.
        this.sink.write((theValue >>> 8) & 255);
        this.sink.write(theValue & 255);
    }

    public final void writeInt(int theValue) throws IOException {
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            this.sink.write(theValue & 255);
            this.sink.write((theValue >>> 8) & 255);
            this.sink.write((theValue >>> 16) & 255);
            this.sink.write((theValue >>> 24) & 255);
            return;
        }
        // High byte first: 0x01020304 is written as 0x01, 0x02, 0x03, 0x04.
        this.sink.write((theValue >>> 24) & 255);
        this.sink.write((theValue >>> 16) & 255);
        this.sink.write((theValue >>> 8) & 255);
        this.sink.write(theValue & 255);
    }
}

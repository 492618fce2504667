/*
 * A byte source built from a queue of ByteSource segments that are read head first, with
 * readableBytes holding the total left. Each read goes through execute, which applies a ReadOp to
 * the head in chunks and drops each head once it is empty. After mark, used-up heads move to
 * pending instead of being closed, so reset can rewind them and push them back in order. append
 * adopts the segments of another ChainedBuffer, and take splits off a prefix as one segment or as
 * a new ChainedBuffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class ChainedBuffer extends AbstractReader {

    public final ArrayDeque segments;
    /**
     * Sum of the bytes left in segments. append, take, execute and reset each keep it in step with
     * the segments.
     */
    public int readableBytes;
    /**
     * Heads used up since the last mark, oldest first. Created lazily by mark.
     */
    public ArrayDeque pending;
    public boolean marked;

    public ChainedBuffer() {
        new ArrayDeque(2);
        this.segments = new ArrayDeque();
    }

    public ChainedBuffer(int i) {
        new ArrayDeque(2);
        this.segments = new ArrayDeque(i);
    }

    @Override
    public final void close() {
        try {
            while (!this.segments.isEmpty()) {
                ((ByteSource) this.segments.remove()).close();
            }
            ArrayDeque arrayDeque = this.pending;
            if (arrayDeque != null) {
                while (!arrayDeque.isEmpty()) {
                    ((ByteSource) this.pending.remove()).close();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void readFully(byte[] bArr, int i, int i2) {
        // BYTE_ARRAY_READER moves the offset forward by each chunk, so consecutive segments fill
        // consecutive parts of the array.
        executeSafely(BYTE_ARRAY_READER, i2, bArr, i);
    }

    @Override
    public final int readUnsignedByte() {
        return executeSafely(UNSIGNED_BYTE_READER, 1, null, 0);
    }

    @Override
    public final int size() {
        return this.readableBytes;
    }

    @Override
    public final boolean markSupported() {
        Iterator it = this.segments.iterator();
        while (it.hasNext()) {
            if (!((ByteSource) it.next()).markSupported()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void reset() {
        // Throws InvalidMarkException unless mark was called. Example: after mark on A(10) and
        // B(5), reading 12 bytes parks A in pending and leaves 3 bytes in B. Resetting B adds 2
        // back, then A is re-added at the front for 15 in total.
        if (this.marked) {
            ArrayDeque arrayDeque = this.segments;
            ByteSource byteSource = (ByteSource) arrayDeque.peek();
            if (byteSource != null) {
                int size = byteSource.size();
                byteSource.reset();
                this.readableBytes = (byteSource.size() - size) + this.readableBytes;
            }
            while (true) {
                // pollLast together with addFirst restores the segments in their original order.
                ByteSource byteSource2 = (ByteSource) this.pending.pollLast();
                if (byteSource2 != null) {
                    byteSource2.reset();
                    arrayDeque.addFirst(byteSource2);
                    this.readableBytes = byteSource2.size() + this.readableBytes;
                } else {
                    return;
                }
            }
        } else {
            throw new InvalidMarkException();
        }
    }

    @Override
    public final ByteSource take(int i) {
        ByteSource byteSource;
        ByteSource part;
        if (i <= 0) {
            return EmptySource.INSTANCE;
        }
        ensureAvailable(i);
        this.readableBytes -= i;
        ChainedBuffer chainedBuffer2 = null;
        ByteSource byteSource2 = null;
        do {
            ArrayDeque arrayDeque = this.segments;
            ByteSource byteSource3 = (ByteSource) arrayDeque.peek();
            int size = byteSource3.size();
            // The comparison is strict, so a head exactly equal to the remaining count is taken
            // whole.
            if (size > i) {
                part = byteSource3.take(i);
                i = 0;
            } else {
                // When marked, a copy is taken and the head itself is parked through dropHead so
                // reset can rewind it.
                if (this.marked) {
                    byteSource = byteSource3.take(size);
                    dropHead();
                } else {
                    byteSource = (ByteSource) arrayDeque.poll();
                }
                i -= size;
                part = byteSource;
            }
            if (byteSource2 == null) {
                byteSource2 = part;
            } else {
                if (chainedBuffer2 == null) {
                    // The new buffer is created only when a second part appears. Its capacity is
                    // sized for the parts still to come, capped at 16, or 2 when nothing is left.
                    chainedBuffer2 = new ChainedBuffer(i != 0 ? Math.min(arrayDeque.size() + 2, 16) : 2);
                    chainedBuffer2.append(byteSource2);
                    byteSource2 = chainedBuffer2;
                }
                chainedBuffer2.append(part);
            }
        } while (i > 0);
        return byteSource2;
    }

    @Override
    public final void writeTo(OutputStream outputStream, int i) throws IOException {
        execute(STREAM_WRITER, i, outputStream, 0);
    }

    public final void append(ByteSource byteSource) {
        // True when marked with nothing queued. mark found no head to mark then, so the first
        // appended head is marked here.
        boolean z = (!this.marked || !this.segments.isEmpty()) ? false : true;
        boolean z2 = byteSource instanceof ChainedBuffer;
        ArrayDeque arrayDeque = this.segments;
        if (!z2) {
            arrayDeque.add(byteSource);
            this.readableBytes = byteSource.size() + this.readableBytes;
        } else {
            // Moves the other buffer's segments over, zeroes its count and closes it. Its segment
            // queue is already empty at that point.
            ChainedBuffer chainedBuffer = (ChainedBuffer) byteSource;
            ArrayDeque arrayDeque2 = chainedBuffer.segments;
            while (!arrayDeque2.isEmpty()) {
                arrayDeque.add((ByteSource) arrayDeque2.remove());
            }
            this.readableBytes = chainedBuffer.readableBytes + this.readableBytes;
            chainedBuffer.readableBytes = 0;
            chainedBuffer.close();
        }
        if (z) {
            ((ByteSource) arrayDeque.peek()).mark();
        }
    }

    @Override
    public final void skipBytes(int i) {
        executeSafely(SKIP_READER, i, null, 0);
    }

    @Override
    public final void readInto(ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        executeSafely(BYTE_BUFFER_READER, remaining, byteBuffer, 0);
    }

    @Override
    public final void mark() {
        try {
            if (this.pending == null) {
                // The capacity is based on the current segment count, capped at 16.
                this.pending = new ArrayDeque(Math.min(this.segments.size(), 16));
            }
            while (!this.pending.isEmpty()) {
                ((ByteSource) this.pending.remove()).close();
            }
            this.marked = true;
            ByteSource byteSource = (ByteSource) this.segments.peek();
            if (byteSource != null) {
                byteSource.mark();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void dropHead() {
        try {
            if (this.marked) {
                // The new head is marked as soon as it becomes the head, so reset can rewind it
                // from its start.
                this.pending.add((ByteSource) this.segments.remove());
                ByteSource byteSource = (ByteSource) this.segments.peek();
                if (byteSource != null) {
                    byteSource.mark();
                }
            } else {
                ((ByteSource) this.segments.remove()).close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs the operation over i bytes, segment by segment, and returns the threaded i2 value,
     * which serves as the array offset or the byte that was read. It fails with an assertion if
     * the bytes run out before i is reached.
     */
    public final <T> int execute(ReadOp<T> readOp, int i, T t, int i2) throws IOException {
        ensureAvailable(i);
        ArrayDeque arrayDeque = this.segments;
        // Drops an already empty head first so that the loop never reads from a zero-length
        // segment.
        if (!arrayDeque.isEmpty() && ((ByteSource) arrayDeque.peek()).size() == 0) {
            dropHead();
        }
        while (i > 0 && !arrayDeque.isEmpty()) {
            ByteSource source = (ByteSource) arrayDeque.peek();
            int min = Math.min(i, source.size());
            i2 = readOp.read(source, min, t, i2);
            i -= min;
            this.readableBytes -= min;
            if (((ByteSource) arrayDeque.peek()).size() == 0) {
                dropHead();
            }
        }
        if (i <= 0) {
            return i2;
        }
        ExceptionHelpers.throwAssertion("Failed executing read operation");
        return 0;
    }

    public final <T> int executeSafely(ReaderOp<T> readerOp, int i, T t, int i2) {
        // Converts an IOException into an assertion failure so that callers need not declare it.
        try {
            return execute(readerOp, i, t, i2);
        } catch (IOException e) {
            ExceptionHelpers.throwAssertion(e);
            return 0;
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads i bytes from the segment into target t, taking the carried value i2 and returning its
     * new value.
     */
    public interface ReadOp<T> {
        int read(ByteSource byteSource, int i, T t, int i2) throws IOException;
    }

    /**
     * Operations that are run through executeSafely.
     */
    public interface ReaderOp<T> extends ReadOp<T> {
    }

    public static final ReaderOp UNSIGNED_BYTE_READER = new ReaderOp() {
        @Override
        public final int read(ByteSource byteSource, int i, Object obj, int i2) {
            // Called with a count of 1, and the byte it reads becomes the result of execute.
            return byteSource.readUnsignedByte();
        }
    };
    public static final ReaderOp SKIP_READER = new ReaderOp() {
        @Override
        public final int read(ByteSource byteSource, int i, Object obj, int i2) {
            byteSource.skipBytes(i);
            return 0;
        }
    };
    public static final ReaderOp<byte[]> BYTE_ARRAY_READER = new ReaderOp<byte[]>() {
        @Override
        public final int read(ByteSource byteSource, int i, byte[] bytes, int i2) {
            byteSource.readFully(bytes, i2, i);
            return i2 + i;
        }
    };
    public static final ReaderOp BYTE_BUFFER_READER = new ReaderOp() {
        @Override
        public final int read(ByteSource byteSource, int i, Object obj, int i2) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            int limit = byteBuffer.limit();
            // Narrows the limit to position + i so the segment writes at most i bytes. For
            // example, with position 0, limit 100 and i 30, the limit is 30 during the read and is
            // then restored to 100.
            byteBuffer.limit(byteBuffer.position() + i);
            byteSource.readInto(byteBuffer);
            byteBuffer.limit(limit);
            return 0;
        }
    };
    public static final ReadOp STREAM_WRITER = new ReadOp() {
        @Override
        public final int read(ByteSource byteSource, int i, Object obj, int i2) throws IOException {
            byteSource.writeTo((OutputStream) obj, i);
            return 0;
        }
    };

}

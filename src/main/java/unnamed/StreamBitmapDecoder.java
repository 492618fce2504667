/*
 * Prepares a raw InputStream for BitmapDownsampler. The stream is buffered as a
 * RecyclableBufferedInputStream, wrapped in a pooled ExceptionCapturingStream and then in a
 * MarkLimitedStream. DecodeCallbacks lets the downsampler widen the mark limit and raise any read
 * error caught during decoding. The finally block returns the wrapper to the shared pool. It
 * releases the buffered stream only when this decoder created it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Decodes a {@link android.graphics.Bitmap} from an {@link InputStream}.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
  public final BitmapDownsampler bitmapDecoder;
  public final ObjectStore arrayPool;

  public StreamBitmapDecoder(BitmapDownsampler bitmapDecoder, ObjectStore arrayPool) {
    this.bitmapDecoder = bitmapDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public final boolean handles(Object source, Options options) throws IOException {
    // Accepts every source. decode then casts the source to InputStream, so a source of another
    // type fails there.
    return true;
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options)
      throws IOException {
    InputStream stream = (InputStream) source;
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // A RecyclableBufferedInputStream supplied by the caller is reused and left for the caller to
    // release. ownsBufferedStream records which case applies, so the finally block knows whether
    // to release.
    if (stream instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) stream;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(stream, arrayPool);
      ownsBufferedStream = true;
    }

    // Reuse a pooled exception-capturing wrapper when one is available.
    ArrayDeque pool = ExceptionCapturingStream.POOL;
    ExceptionCapturingStream pooled;
    // POOL is a static ArrayDeque shared by all decoders. ArrayDeque has no locking of its own, so
    // both poll and offer synchronize on the pool.
    synchronized (pool) {
      pooled = (ExceptionCapturingStream) pool.poll();
    }
    final ExceptionCapturingStream exceptionStream =
        pooled == null ? new ExceptionCapturingStream() : pooled;
    exceptionStream.wrapped = bufferedStream;

    MarkLimitedStream markLimitedStream = new MarkLimitedStream(exceptionStream);
    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);

    try {
      return bitmapDecoder.decode(
          new ImageReader.InputStreamImageReader(
              markLimitedStream, bitmapDecoder.headerParsers, bitmapDecoder.bufferPool),
          width, height, options, callbacks);
    } finally {
      // Both fields are cleared before the wrapper goes back to the pool. Otherwise the next
      // decode to poll it would see a stale exception or a finished stream.
      exceptionStream.exception = null;
      exceptionStream.wrapped = null;
      synchronized (pool) {
        pool.offer(exceptionStream);
      }
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  public static final class DecodeCallbacks implements BitmapDownsampler.Callbacks {
    public final RecyclableBufferedInputStream bufferedStream;
    public final ExceptionCapturingStream exceptionStream;

    public DecodeCallbacks(RecyclableBufferedInputStream bufferedStream, ExceptionCapturingStream exceptionStream) {
      this.bufferedStream = bufferedStream;
      this.exceptionStream = exceptionStream;
    }

    @Override
    public final void onBytesRead() {
      RecyclableBufferedInputStream stream = bufferedStream;
      synchronized (stream) {
        // Sets the mark limit to the whole buffer length, under the same lock the stream uses for
        // its own state.
        stream.markLimit = stream.buffer.length;
      }
    }

    @Override
    public final void onBitmapReady(BitmapPool bitmapPool, Bitmap downsampled)
        throws IOException {
      // If the wrapper caught an IOException while reading, the decoded bitmap (when present) goes
      // back to bitmapPool and the exception is rethrown, so the decode fails rather than
      // succeeds.
      IOException bitmapDecodeException = exceptionStream.exception;
      if (bitmapDecodeException != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw bitmapDecodeException;
      }
    }
  }
}

/*
 * Input stream wrapper that caps how many bytes can be read or skipped after mark. mark sets a
 * byte budget, each read and skip is clamped to it and subtracts what it used, and reset removes
 * the cap.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {

  /**
   * The remaining number of bytes available. Integer.MIN_VALUE indicates no limit was set.
   */
  public int limit;

  public LimitedInputStream(SourceInputStream inputStream) {
    super(inputStream);
    this.limit = Integer.MIN_VALUE;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }
    int result = super.read();
    consumeLimit(1L);
    return result;
  }

  @Override
  public int read(byte array[], int off, int len) throws IOException {
    int resultCount = (int) clampToLimit(len);
    if (resultCount == -1) {
      return -1;
    }
    resultCount = super.read(array, off, resultCount);
    consumeLimit(resultCount);
    return resultCount;
  }

  @Override
  public long skip(long n) throws IOException {
    long resultCount = clampToLimit(n);
    if (resultCount == -1) {
      return 0;
    }
    resultCount = super.skip(resultCount);
    consumeLimit(resultCount);
    return resultCount;
  }

  @Override
  public int available() throws IOException {
    return (this.limit == Integer.MIN_VALUE)
        ? super.available()
        : Math.min(this.limit, super.available());
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);
    // Replaces any remaining budget with the new readLimit.
    this.limit = readLimit;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    this.limit = Integer.MIN_VALUE;
  }

  /**
   * Returns -1 once the budget is used up, otherwise the smaller of the request and the budget.
   * With limit 10, a 100-byte read is cut to 10, and the call after that returns -1.
   */
  public final long clampToLimit(long toRead) {
    if (this.limit == 0) {
      return -1;
    }
    if (this.limit == Integer.MIN_VALUE || toRead <= this.limit) {
      return toRead;
    }
    return this.limit;
  }

  public final void consumeLimit(long usedBytes) {
    // Ignores end-of-stream results so that -1 never raises the budget.
    if (this.limit == Integer.MIN_VALUE || usedBytes == -1) {
      return;
    }
    this.limit = (int) (this.limit - usedBytes);
  }

}

/*
 * Base for byte sources: open, close and mark support have defaults, reset is refused, and one
 * bounds check guards reads.
 */
package unnamed;

public abstract class AbstractReader implements ByteSource {

  @Override
  public void ensureOpen() {}

  /**
   * Throws without a message when too few bytes remain, e.g. available() 3 with n 4 throws, while
   * n 3 passes.
   */
  public final void ensureAvailable(int n) {
    if (available() < n) {
      throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public void close() {}

  @Override
  public boolean markSupported() {
    return this instanceof EmptySource.EmptyImpl;
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }
}

/*
 * Wraps a single byte by passing it straight to the BufferView constructor.
 */
package unnamed;

public final class ByteArgWrapper extends BufferView {
        public ByteArgWrapper(byte x) {
            super(x);
        }
    }

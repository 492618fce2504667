/*
 * Adapts an Appendable to the Writer API by forwarding every write and append straight to it.
 * flush and close pass through only when the target also implements Flushable or Closeable. Writes
 * of a char array reuse a single CharArraySequence that wraps the caller's array instead of
 * copying it. Writer's (offset, length) arguments are turned into Appendable's (start, end) range.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class LineAppendableWriter extends Writer {

    public final Appendable appendable;

    /**
     * This one wrapper is shared by every char-array write and is repointed on each call.
     */
    public final CharArraySequence charBuffer = new CharArraySequence();

    public LineAppendableWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        // The array is wrapped, not copied, and the cached string is cleared so toString reflects
        // the new array. For example, off 2 with len 3 appends the range 2 to 5.
        charBuffer.chars = cbuf;
        charBuffer.cachedString = null;

        this.appendable.append(charBuffer, off, len + off);
    }

    @Override
    public void flush() throws IOException {
        if (appendable instanceof Flushable) {
            ((Flushable) appendable).flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (appendable instanceof Closeable) {
            ((Closeable) appendable).close();
        }
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        Objects.requireNonNull(str);

        appendable.append(str, off, len + off);
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {
        this.appendable.append(csq);
        return this;
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {
        this.appendable.append(csq, start, end);
        return this;
    }

    @Override
    public void write(int c) throws IOException {
        this.appendable.append((char) c);
    }

    public static final class CharArraySequence implements CharSequence {

        public char[] chars;
        public String cachedString;

        @Override
        public int length() {
            return chars.length;
        }

        @Override
        public char charAt(int index) {
            return chars[index];
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Copies the requested range into a new String, so the result stays valid after chars
            // is repointed.
            return new String(chars, start, end - start);
        }

        @Override
        public String toString() {
            // Built from the whole array on first use and reused until the next char-array write
            // clears it.
            if (cachedString == null) {
                cachedString = new String(chars);
            }

            return cachedString;
        }
    }
}

package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

/**
 * Forwards every call to the Appendable; this class does no buffering of its own.
 */
public final class AppendableWriter extends Writer {
    public final Appendable appendable;

    /**
     * Gives a char array the CharSequence interface without copying it. One instance is reused for
     * each array write.
     */
    public static final class CharArraySequence implements CharSequence {
        public char[] chars;
        public String cachedString;

        @Override
        public final int length() {
            // Length is the whole array; the written range reaches append as start and end.
            return chars.length;
        }

        @Override
        public final char charAt(int index) {
            return chars[index];
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            // Copies the range into a new String.
            return new String(chars, start, end - start);
        }

        @Override
        public final String toString() {
            String str = cachedString;
            if (str == null) {
                str = new String(chars);
                cachedString = str;
            }
            return str;
        }
    }

    /**
     * Every array write reuses this one object, so writes must not run from several threads at
     * once.
     */
    public final CharArraySequence buffer = new CharArraySequence();

    /**
     * Constructor providing an Appendable target.
     *
     * @param target the Appendable to write to
     */
    public AppendableWriter(final Appendable target) {
        appendable = target;
    }

    /**
     * Write an array of characters to this writer.
     *
     * @param charArray the array to write
     * @param offset the starting offset within the array
     * @param length the number of characters to write
     * @throws IOException if an I/O error occurs
     */
     @Override
    public final void write(final char[] charArray, final int offset,
            final int length) throws IOException {
         buffer.chars = charArray;
         // Without this, toString would return the text of the previous array.
         buffer.cachedString = null;
         // append takes an end index, not a length: offset 2 and length 3 append chars 2 to 4.
         appendable.append(buffer, offset, offset + length);
    }

    /**
     * Write a character to this writer.
     *
     * @param character the character to write
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final void write(final int character) throws IOException {
        // Only the low 16 bits of the int are kept.
        appendable.append((char) character);
    }

    /**
     * Write a string portion to this writer.
     *
     * @param str the string containing the portion to write
     * @param offset the starting offset within the string
     * @param length the number of characters to write
     * @throws IOException if an I/O error occurs
     */
     @Override
    public final void write(final String str, final int offset, final int length)
            throws IOException {
        // Appendable appends the text "null" for a null sequence, so a null string would be
        // written silently instead of throwing.
        Objects.requireNonNull(str);
        appendable.append(str, offset, offset + length);
        }

    /**
     * Append a character sequence to this writer.
     *
     * @param charSequence the character sequence to append
     * @return this writer
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final Writer append(final CharSequence charSequence) throws IOException {
        // A null charSequence is passed on, and Appendable then appends "null".
        appendable.append(charSequence);
        return this;
    }

    @Override
    public final Writer append(final CharSequence charSequence, final int start, final int end)
            throws IOException {
        appendable.append(charSequence, start, end);
        return this;
    }

    /**
     * Flush this writer, if the wrappped appendable is {@link Flushable}.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final void flush() throws IOException {
        // Targets that are not Flushable make this a no-op.
        if (appendable instanceof Flushable) {
            ((Flushable) appendable).flush();
        }
    }

    /**
     * Close this writer, if the wrappped appendable is {@link Closeable}.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final void close() throws IOException {
        // Targets that are not Closeable stay open.
        if (appendable instanceof Closeable) {
            ((Closeable) appendable).close();
        }
    }
}

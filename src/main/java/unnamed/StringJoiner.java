/*
 * Joins the string forms of items, or key=value pairs from map entries, with a fixed separator
 * placed only between items. join creates a StringBuilder and passes it to appendAll, which writes
 * the first item and then the separator followed by the next item for each one that remains.
 * MapJoiner reuses the outer joiner's separator in the same way for entries. CharSequence items
 * are appended as they are, others through toString, and null items throw NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class StringJoiner
{
    public final String separator;

    public StringJoiner(String separator)
    {
        this.separator = Objects.requireNonNull(separator);
    }

    public static CharSequence toCharSequence(Object o) {
        Objects.requireNonNull(o);
        return o instanceof CharSequence ? (CharSequence) o : o.toString();
    }

    public final void appendAll(StringBuilder builder, Iterator<?> parts) {
        try {
            // An empty iterator appends nothing. For [a, b, c] with separator ", " this writes a,
            // then ", b" and ", c", giving "a, b, c".
            if (parts.hasNext()) {
                ((Appendable) builder).append(toCharSequence(parts.next()));
                while (parts.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.separator);
                    ((Appendable) builder).append(toCharSequence(parts.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this only satisfies the Appendable
            // signature.
            throw new AssertionError(e);
        }
    }

    public final String join(Collection<?> parts) {
        Iterator<?> it = parts.iterator();
        StringBuilder builder = new StringBuilder();
        appendAll(builder, it);
        return builder.toString();
    }

    public static final class MapJoiner
    {
        public final StringJoiner joiner;

        public MapJoiner(StringJoiner stringJoiner) {
            this.joiner = stringJoiner;
        }

        /**
         * A null key or value throws NullPointerException partway through, leaving the entries
         * before it already appended.
         */
        public final void appendEntries(StringBuilder builder, Iterator<? extends Map.Entry<?, ?>> entries)
                throws IOException
        {
            // For entries x=1 and y=2 with separator "&", the result is x=1&y=2.
            if (entries.hasNext()) {
                Map.Entry<?, ?> entry = entries.next();

                builder.append(StringJoiner.toCharSequence(entry.getKey()));
                builder.append((CharSequence) "=");
                builder.append(StringJoiner.toCharSequence(entry.getValue()));

                while (entries.hasNext())
                {
                    builder.append((CharSequence) this.joiner.separator);

                    Map.Entry<?, ?> entry2 = entries.next();

                    builder.append(StringJoiner.toCharSequence(entry2.getKey()));
                    builder.append((CharSequence) "=");
                    builder.append(StringJoiner.toCharSequence(entry2.getValue()));
                }
            }
        }
    }
}

/*
 * Immutable text paired with an optional single span; the content is required while the span may
 * be null.
 */
package unnamed;

public final class SpannedText {
    public final CharSequence content;
    public final SpanRange spans;

    public SpannedText(CharSequence charSequence, SpanRange spanRich) {
        if (charSequence == null) {
            ErrorUtils.throwNullPointer("content must not be null");
            throw null;
        }
        this.content = charSequence;
        this.spans = spanRich;
    }

    /**
     * Example: content abcdef with a span starting at 2, subRange(1, 4) gives bcd with a span of
     * the same id starting at 3 with length 3. An empty range drops the span.
     */
    public final SpannedText subRange(int startIndex, int endIndex) {
        CharSequence newContent = this.content.subSequence(startIndex, endIndex);

        SpanRange localSpan = this.spans;
        SpanRange newSpan = null;
        if (localSpan != null) {
            int newStart = localSpan.start + startIndex;
            int newLength = endIndex - startIndex;

            if (newLength != 0) {
                newSpan = new SpanRange(localSpan.id, newStart, newLength);
            }
        }

        return new SpannedText(newContent, newSpan);
    }
}

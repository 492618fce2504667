/*
 * Parses an inline code span that opens with a run of backticks. It counts the opening run, then
 * scans for a closing run of exactly the same length. On a match it returns a code node whose text
 * has newlines turned into spaces and at most one padding space trimmed from each end. With no
 * match, the opening backticks come back as literal text.
 */
package unnamed;

public final class CodeSpanParser implements TokenParser {
    @Override
    public final TagToken parse(ParseContext context) {
        CharReader scanner = context.scanner;
        TagStart start = scanner.position();
        int openingTicks = scanner.matchRun('`');
        TagStart codeContentStartPos = scanner.position();

        // Closing runs of a different length are consumed by matchRun and the search goes on. In
        // ``a`b`` the single backtick is skipped, and the span closes at the later double run.
        while (scanner.find('`') > 0) {
            TagStart potentialCodeEndPos = scanner.position();
            if (scanner.matchRun('`') == openingTicks) {
                CodeInlineMathSpan span = new CodeInlineMathSpan();
                String code = scanner.getSource(codeContentStartPos, potentialCodeEndPos).getContent().replace('\n', ' ');
                // Strip one leading and trailing space unless the content is only spaces
                if (code.length() >= 3) {
                    int i = 0;
                    if (code.charAt(0) == ' ' && code.charAt(code.length() - 1) == ' ') {
                        int length = code.length();
                        // Scans from the start for a non-space character. Reaching the end means
                        // the content is all spaces, and it is kept whole; otherwise ` a ` becomes
                        // `a`.
                        while (true) {
                            if (i < length) {
                                if (code.charAt(i) == ' ') {
                                    i++;
                                    continue;
                                }
                            } else {
                                i = length;
                            }
                            if (i != length) {
                                code = TextUtil.trimEnds(1, 1, code);
                            }
                            break;
                        }
                    }
                }
                span.title = code;
                TagStart codeContentEndPos = scanner.position();
                // The returned position lies after the closing run, so parsing resumes past the
                // whole span.
                return new TagToken(span, codeContentEndPos, (byte) 19);
            }
        }

        // No matching closing run: the opening backticks are literal text
        SourceText source = scanner.getSource(start, codeContentStartPos);
        TextNode text = new TextNode(source.getContent());
        // Resumes right after the opening run, so the characters that follow are parsed normally.
        return new TagToken(text, codeContentStartPos, (byte) 19);
    }
}

/*
 * Holds newline and indent strings and validates them in the constructor: the newline may contain
 * only carriage returns and line feeds, and the indent only spaces and tabs. Empty strings pass
 * both patterns, so EMPTY is valid.
 */
package unnamed;

public final class IndentConfig {
    public static final IndentConfig EMPTY = new IndentConfig("", "", false);
    public final boolean endsWithNewline;
    public final String indent;
    public final String newline;

    static {
        new IndentConfig("\n", "  ", true);
    }

    public IndentConfig(String newline, String indent, boolean endsWithNewline) {
        this.newline = newline;
        this.indent = indent;
        this.endsWithNewline = endsWithNewline;
        if (!newline.matches("[\r\n]*")) {
            WindowInsetsHandler.throwIllegalArgumentMessage("Only combinations of \\n and \\r are allowed in newline.");
            // Reached only if the helper returns; throw null then raises NullPointerException.
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            WindowInsetsHandler.throwIllegalArgumentMessage("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
    }
}

package unnamed;

/**
 * Parses HTML tags: open tags `&lt;foo ...&gt;`, self-closing `&lt;foo .../&gt;`, close tags `&lt;/foo&gt;`,
 * comments `&lt;!-- ... --&gt;`, CDATA `&lt;![CDATA[ ... ]]&gt;`, processing instructions `&lt;? ... ?&gt;`,
 * and declarations `&lt;!DOCTYPE ...&gt;`.
 */
public final class HtmlTagParser implements TokenParser {

    public static final CharSet letterTable;
    public static final CharSet tagNameStartChars;
    public static final CharSet tagNameChars;
    public static final CharSet attrNameStartChars;
    public static final CharSet attrNameChars;
    public static final CharSet unquotedValueStopChars;

    static {
        CharSet.Builder lb = CharSet.builder();
        lb.range('A', 'Z'); // ['A'..'Z']
        lb.range('a', 'z'); // ['a'..'z']
        letterTable = new CharSet(lb);

        tagNameStartChars = letterTable;

        CharSet.Builder tnc = tagNameStartChars.toBuilder();
        tnc.range('0', '9'); // ['0'..'9']
        tnc.add('-');
        tagNameChars = new CharSet(tnc);

        CharSet.Builder ansc = tagNameStartChars.toBuilder();
        ansc.add('_');
        ansc.add(':');
        attrNameStartChars = new CharSet(ansc);

        CharSet.Builder anc = attrNameStartChars.toBuilder();
        anc.range('0', '9'); // ['0'..'9']
        anc.add('.');
        anc.add('-');
        attrNameChars = new CharSet(anc);

        // unquoted attribute value stop chars
        CharSet.Builder uv = CharSet.builder();
        uv.add(' ');
        uv.add('\t');
        uv.add('\n');
        uv.add('\u000B'); // char(11) vertical tab
        uv.add('\f');     // char(12) form feed
        uv.add('\r');
        uv.add('"');
        uv.add('\'');
        uv.add('=');
        uv.add('<');
        uv.add('>');
        uv.add('`');
        unquotedValueStopChars = new CharSet(uv);
    }

    public static ComponentBuilder4 finishTag(TagStart start, CharReader reader) {
        String literal = reader.source(start, reader.position()).content();
        TagBuilder bb = new TagBuilder();
        bb.setLiteral(literal);
        TagStart tagEnd = reader.position();
        return new ComponentBuilder4(bb, tagEnd, (byte) 19);
    }

    @Override
    public ComponentBuilder4 tryParse(ParseContext ctx) {
        CharReader reader = ctx.reader;
        TagStart startPos = reader.position();

        char nameStartChar;
        char peekCh;
        char quoteChar;
        int matchEnd;
        boolean ok;
        int segLen;
        boolean again;

        reader.advance();
        nameStartChar = reader.peek();

        if (tagNameStartChars.chars.get(nameStartChar)) {
            // <name
            reader.advance();
            reader.consumeAll(tagNameChars);

            // attributes, each preceded by whitespace; a malformed value rejects the tag
            tryAttr: {
                if (reader.skipWhitespace() >= 1) {
                    again = true;
                    while (again && reader.consumeAll(attrNameStartChars) >= 1) {
                        reader.consumeAll(attrNameChars);
                        again = reader.skipWhitespace() >= 1;
                        if (reader.consume('=')) {
                            reader.skipWhitespace();
                            quoteChar = reader.peek();
                            if (quoteChar == '\'') {
                                reader.advance();
                                matchEnd = reader.find('\'');
                                if (matchEnd < 0) {
                                    break tryAttr;
                                }
                                reader.advance();
                            } else if (quoteChar == '"') {
                                reader.advance();
                                matchEnd = reader.find('"');
                                if (matchEnd < 0) {
                                    break tryAttr;
                                }
                                reader.advance();
                            } else {
                                segLen = 0;
                                while (true) {
                                    peekCh = reader.peek();
                                    if (peekCh == '\u0000') {
                                        segLen = -1;
                                        break;
                                    }
                                    if (unquotedValueStopChars.chars.get(peekCh)) {
                                        break;
                                    }
                                    segLen++;
                                    reader.advance();
                                }
                                if (segLen <= 0) {
                                    break tryAttr;
                                }
                            }
                            again = reader.skipWhitespace() >= 1;
                        }
                    }
                }

                // optional "/" followed by ">"
                reader.consume('/');
                ok = reader.consume('>');
                if (ok) {
                    return finishTag(startPos, reader);
                }
            }
            return null;

        } else if (nameStartChar == '/') {
            // closing tag
            reader.advance();
            again = reader.consumeAll(tagNameStartChars) >= 1;
            if (again) {
                reader.consumeAll(tagNameChars);
                reader.skipWhitespace();
                ok = reader.consume('>');
                if (ok) {
                    return finishTag(startPos, reader);
                }
            }
            return null;

        } else if (nameStartChar == '?') {
            // processing instruction: <? ... ?>
            reader.advance();
            matchEnd = reader.find('?');
            while (matchEnd > 0) {
                reader.advance();
                ok = reader.consume('>');
                if (ok) {
                    return finishTag(startPos, reader);
                }
                matchEnd = reader.find('?');
            }
            return null;

        } else if (nameStartChar == '!') {
            reader.advance();
            peekCh = reader.peek();

            if (peekCh == '-') {
                // possibly comment: <!-- ... -->
                reader.advance();
                again = reader.consume('-');
                if (again) {
                    if (reader.consume('>')) {
                        // "<!-->" is not a comment
                        again = false;
                    } else if (reader.consumeString("->")) {
                        // "<!--->" is not a comment
                        again = false;
                    } else {
                        // scan until "--", which must be followed by ">"
                        while (reader.find('-') >= 0) {
                            if (reader.consumeString("--")) {
                                ok = reader.consume('>');
                                if (ok) {
                                    return finishTag(startPos, reader);
                                }
                                break;
                            }
                            reader.advance();
                        }
                    }
                }
                return null;

            } else if (peekCh == '[') {
                // possible CDATA: <![CDATA[ ... ]]>
                reader.advance();
                ok = reader.consumeString("CDATA[");
                if (ok) {
                    while (reader.find(']') >= 0) {
                        if (reader.consumeString("]]>")) {
                            return finishTag(startPos, reader);
                        }
                        reader.advance();
                    }
                }
                return null;

            } else if (letterTable.chars.get(peekCh)) {
                // declaration like <!DOCTYPE ...>
                reader.consumeAll(letterTable);
                if (reader.skipWhitespace() > 0) {
                    matchEnd = reader.find('>');
                    if (matchEnd >= 0) {
                        reader.advance();
                        return finishTag(startPos, reader);
                    }
                }
                return null;

            } else {
                return null;
            }
        }

        return null;
    }
}

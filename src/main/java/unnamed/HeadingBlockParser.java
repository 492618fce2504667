/*
 * Recognizes heading lines in a block-level text parser. A heading is either an opening run of one
 * to six '#' characters, or an underline of '=' or '-' beneath a paragraph that is being built.
 * HeadingStartParser.tryStart inspects the current line and, on a match, returns a
 * BlockStartResult that holds a HeadingBlockParser with the level and the heading's text lines,
 * consuming the line to its end. The heading parser never continues onto later lines; it hands its
 * text and HeadingState to the parser config's parse call.
 */
package unnamed;

import java.util.ArrayList;

public final class HeadingBlockParser extends AbstractBlockParser {
    public final Paragraph paragraph;
    /**
     * Holds the heading level set by the constructor; getState returns this node.
     */
    public final HeadingState state = new HeadingState();

    public HeadingBlockParser(int i, Paragraph paragraph) {
        state.level = i;
        this.paragraph = paragraph;
    }

    @Override // unnamed.AbstractBlockParser
    public final BlockNode getState() {
        return state;
    }

    @Override // unnamed.AbstractBlockParser
    public final void setConfig(ParserConfig parserConfig) {
        // Parses the collected heading text into the state node.
        parserConfig.parse(paragraph, state);
    }

    @Override // unnamed.AbstractBlockParser
    public final ContinueResult tryContinue(ParserState parserState) {
        // Returns null for every line, so the heading never reports a continuation.
        return null;
    }

    public static final class HeadingStartParser extends BlockStartParser {
        @Override // unnamed.BlockStartParser
        public final BlockStartResult tryStart(ParserState parserState, ParserState.Context context) {
            // Lines indented four or more columns are rejected outright and return null.
            if (parserState.indent < 4) {
                SpannedText spannedText = parserState.line;
                int i = parserState.index;
                CharSequence charSequence = spannedText.content;
                if (charSequence.charAt(i) == '#') {
                    ArrayList lines = new ArrayList<>();
                    // The scanner sees only the rest of the line from the current index, so its
                    // first character is the leading '#'.
                    lines.add(spannedText.subRange(i, charSequence.length()));
                    LineScanner lineScanner = new LineScanner(lines);
                    int countRun = lineScanner.countRun('#');
                    HeadingBlockParser headingBlockParser;
                    // One to six '#' can make a heading. Zero, or seven or more, leave the parser
                    // null and fall through to the underline check, which gives level 0 for a '#'
                    // line.
                    if (countRun != 0 && countRun <= 6) {
                        // A line made only of '#', such as "###", gives a level-3 heading with
                        // empty text.
                        if (!lineScanner.hasMore()) {
                            headingBlockParser = new HeadingBlockParser(countRun, new Paragraph((byte) 1));
                        } else {
                            char peek = lineScanner.peek();
                            // The run must be followed by a space or tab, so "#5" is not a
                            // heading.
                            if (peek == ' ' || peek == '\t') {
                                lineScanner.skipSpaces();
                                // mark is the start of the heading text; position tracks the end
                                // of the last character kept.
                                Position mark = lineScanner.mark();
                                // true after whitespace, where a run of '#' may close the heading
                                boolean z = true;
                                Position position = mark;
                                // Trailing spaces and tabs, and a final '#' run that follows
                                // whitespace, are never added to position, so "## Title ##" ends
                                // its text after "Title".
                                while (lineScanner.hasMore()) {
                                    char peek2 = lineScanner.peek();
                                    if (peek2 != '\t' && peek2 != ' ') {
                                        if (peek2 != '#') {
                                            lineScanner.advance();
                                            position = lineScanner.mark();
                                            z = false;
                                            continue;
                                        }
                                        // A '#' straight after text, as in "C#", is kept as text.
                                        if (!z) {
                                            lineScanner.advance();
                                            position = lineScanner.mark();
                                            continue;
                                        }
                                        // A '#' run after whitespace is consumed. When anything
                                        // follows the run and its spaces, position moves past them
                                        // so they stay in the text: "## a # b" keeps "a # b".
                                        lineScanner.countRun('#');
                                        int skipSpaces = lineScanner.skipSpaces();
                                        if (lineScanner.hasMore()) {
                                            position = lineScanner.mark();
                                        }
                                        // If the run ends the line, position was not moved and the
                                        // run is dropped as a closing sequence; if text follows
                                        // straight after it, the run stays in the text.
                                        if (skipSpaces <= 0) {
                                            z = false;
                                            continue;
                                        }
                                    } else {
                                        lineScanner.advance();
                                    }
                                    z = true;
                                }
                                Paragraph extractBetween = lineScanner.extractBetween(mark, position);
                                // Text made only of closing '#' or whitespace, such as "# #",
                                // yields an empty paragraph.
                                if (extractBetween.getLines().isEmpty()) {
                                    headingBlockParser = new HeadingBlockParser(countRun, new Paragraph((byte) 1));
                                } else {
                                    headingBlockParser = new HeadingBlockParser(countRun, extractBetween);
                                }
                            } else {
                                headingBlockParser = null;
                            }
                        }
                    } else {
                        headingBlockParser = null;
                    }
                    if (headingBlockParser != null) {
                        ComponentStore[] parsers = {headingBlockParser};
                        BlockStartResult toRes = new BlockStartResult(parsers);
                        // Setting nextIndex to the line length marks the whole line as consumed.
                        toRes.nextIndex = charSequence.length();
                        return toRes;
                    }
                }
                // Underline check, reached for any line that does not start with '#', and for '#'
                // lines that failed above, which end with level 0 here.
                char charAt = charSequence.charAt(i);
                int level;
                levelCheck:
                {
                    if (charAt != '-') {
                        if (charAt != '=') {
                            level = 0;
                            break levelCheck;
                        }
                        // An '=' line is level 1 only if its '=' run is followed by nothing but
                        // spaces or tabs. "=== " qualifies and "==x" does not, and a single '=' is
                        // enough.
                        int length2 = charSequence.length();
                        int i2 = i + 1;
                        while (true) {
                            if (i2 >= length2) {
                                i2 = charSequence.length();
                                break;
                            } else if (charSequence.charAt(i2) != '=') {
                                break;
                            } else {
                                i2++;
                            }
                        }
                        int length = charSequence.length();
                        int i3 = i2;
                        while (true) {
                            if (i3 < length) {
                                char charAt2 = charSequence.charAt(i3);
                                if (charAt2 != '\t' && charAt2 != ' ') {
                                    length = i3;
                                    break;
                                }
                                i3++;
                            } else {
                                break;
                            }
                        }
                        if (length >= charSequence.length()) {
                            level = 1;
                            break levelCheck;
                        }
                    }
                    // a line starting with '=' that is no '=' underline is checked as a '-' underline too
                    int length3 = charSequence.length();
                    // The same test with '-' gives level 2, so "---" under text makes a level-2
                    // heading.
                    int i4 = i + 1;
                    while (true) {
                        if (i4 >= length3) {
                            i4 = charSequence.length();
                            break;
                        } else if (charSequence.charAt(i4) != '-') {
                            break;
                        } else {
                            i4++;
                        }
                    }
                    int length4 = charSequence.length();
                    int i5 = i4;
                    while (true) {
                        if (i5 < length4) {
                            char charAt3 = charSequence.charAt(i5);
                            if (charAt3 != '\t' && charAt3 != ' ') {
                                length4 = i5;
                                break;
                            }
                            i5++;
                        } else {
                            break;
                        }
                    }
                    if (length4 >= charSequence.length()) {
                        level = 2;
                    } else {
                        level = 0;
                    }
                }
                if (level > 0) {
                    // The lines of the active paragraph become the heading text. With no paragraph
                    // being built, the copy stays empty and null is returned, so an underline on
                    // its own is no heading.
                    ComponentStore blockNode = context.state;
                    Paragraph paragraph;
                    if (blockNode instanceof ParagraphBlock) {
                        ArrayList content = ((ParagraphBlock) blockNode).paragraph.content;
                        paragraph = new Paragraph((byte) 1);
                        paragraph.lines.addAll(content);
                    } else {
                        paragraph = new Paragraph((byte) 1);
                    }
                    if (!paragraph.lines.isEmpty()) {
                        ComponentStore[] parsers = {new HeadingBlockParser(level, paragraph)};
                        BlockStartResult toRes2 = new BlockStartResult(parsers);
                        toRes2.nextIndex = charSequence.length();
                        // replaceActive is set because the heading now holds the active
                        // paragraph's lines and takes its place.
                        toRes2.replaceActive = true;
                        return toRes2;
                    }
                }
            }
            // Any line that matches neither form returns null.
            return null;
        }
    }
}

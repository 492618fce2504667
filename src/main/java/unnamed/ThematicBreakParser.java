/*
 * Detects Markdown thematic breaks: the nested factory a scans the current line and, on a match,
 * starts a ThematicBreakParser that consumes the whole line. The parser's e returns its single
 * ThematicBreakBlock, and its i always returns null.
 */
package unnamed;

public final class ThematicBreakParser extends BlockParserBase {
  public final ThematicBreakBlock a = new ThematicBreakBlock();

  @Override
  public final BlockNode e() {
    return a;
  }

  @Override
  public final BlockContinuation i(ParsingState state) {
    return null;
  }

  /** Starts a thematic break on a line made of three or more '-', '_' or '*' (spaces and tabs allowed). */
  public static final class a extends BlockParserFactoryBase {
    @Override
    public final BlockStartResult a(ParsingState state, ParsingState.MatchedParser matchedBlockParser) {
      // An indent of 4 or more rules the line out at once.
      if (state.indent >= 4) {
        return null;
      }
      int nonSpace = state.nextNonSpaceIndex;
      CharSequence line = state.currentLine.content;
      final int length = line.length();
      int dashes = 0;
      int underscores = 0;
      int asterisks = 0;
      for (int i = nonSpace; i < length; i++) {
        char c = line.charAt(i);
        switch (c) {
          case '-':
            dashes++;
            break;
          case '_':
            underscores++;
            break;
          case '*':
            asterisks++;
            break;
          case '\t':
          case ' ':
            break;
          default:
            // Any other character, e.g. the letter in "--a", rejects the line immediately.
            return null;
        }
      }

      // Exactly one marker kind may appear, at least three times; e.g. "- - -" and "***" match,
      // while "-*-" mixes kinds and "--" has only two.
      if ((dashes >= 3 && underscores == 0 && asterisks == 0)
              || (underscores >= 3 && dashes == 0 && asterisks == 0)
              || (asterisks >= 3 && dashes == 0 && underscores == 0)) {
        BlockStartResult result = new BlockStartResult(new MarkdownBlockParser[]{new ThematicBreakParser()});
        // Setting newIndex to the line's length tells the caller the whole line was consumed.
        result.newIndex = line.length();
        return result;
      } else {
        return null;
      }
    }
  }
}

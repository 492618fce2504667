/*
 * Detects block quote starts for a Markdown-style block parser: a '>' at the current index with
 * fewer than four columns of indentation opens a quote. tryStart and the factory's create run the
 * same marker check. Each computes the column where quote content begins, skipping the '>' plus at
 * most one following space or tab. tryStart reports that column in a BlockStart, while create puts
 * it in a BlockStartResult that carries a fresh BlockQuoteParser.
 */
package unnamed;

public final class BlockQuoteParser extends AbstractBlockParser {
   public final BlockQuoteNode blockStartParser = new BlockQuoteNode();

   /**
    * Returns false when indent is four or more, or when index is at or past the line end, so an
    * empty line never matches.
    */
   public static boolean isBlockquoteMarker(ParserState state, int index) {
      CharSequence text = state.line.text;
      boolean isMarker;
      if (state.indent < 4 && index < text.length() && text.charAt(index) == '>') {
         isMarker = true;
      } else {
         isMarker = false;
      }

      return isMarker;
   }

   @Override
   public final BlockNode getBlockNode() {
      return this.blockStartParser;
   }

   @Override
   public final BlockStart tryStart(ParserState state) {
      int index = state.index;
      if (isBlockquoteMarker(state, index)) {
         // Worked case: start 0, indent 2 and the line "  > x" give column 2, and the space after
         // '>' makes nextColumn 4. A tab also advances just one column here.
         int column = state.start + state.indent;
         int nextColumn = column + 1;
         CharSequence text = state.line.text;
         ++index;
         if (index < text.length()) {
            char next = text.charAt(index);
            // an optional tab or space after '>' belongs to the marker
            if (next == '\t' || next == ' ') {
               nextColumn = column + 2;
            }
         }

         return new BlockStart(-1, nextColumn, false);
      }

      return null;
   }

   public static final class BlockQuoteParserFactory extends AbstractBlockParserFactory {
      @Override
      public final BlockStartResult create(ParserState state, ParserState.Options options) {
         int index = state.index;
         BlockStartResult result;
         if (BlockQuoteParser.isBlockquoteMarker(state, index)) {
            int column = state.start + state.indent;
            int nextColumn = column + 1;
            CharSequence text = state.line.text;
            int nextIndex = index + 1;
            if (nextIndex < text.length()) {
               char next = text.charAt(nextIndex);
               if (next == '\t' || next == ' ') {
                  nextColumn = column + 2;
               }
            }

            // Unlike tryStart, create builds a new BlockQuoteParser for each match and sets
            // nextColumn on the result.
            result = new BlockStartResult(new BlockParser[]{new BlockQuoteParser()});
            result.nextColumn = nextColumn;
         } else {
            result = null;
         }

         return result;
      }
   }
}

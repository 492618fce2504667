/*
 * Continues a block for an indentation-based block parser whose node is a PlaceholderBase. It
 * accepts any child block and decides line by line whether the block goes on.
 */
package unnamed;

public final class SeekLimitMatcher extends BlockParserBase {
    public final int threshold;
    public final PlaceholderBase sampleHolder = new PlaceholderBase();
    public boolean foundSyncSample;

    public SeekLimitMatcher(int i) {
        this.threshold = i;
    }

    @Override // unnamed.BlockParserBase
    public final boolean isActive() {
        return true;
    }

    @Override // unnamed.BlockParserBase
    public final boolean canHandle(BlockNode blockNode) {
        if (this.foundSyncSample) {
            BlockNode node = (BlockNode) this.sampleHolder.value;
        }
        return true;
    }

    @Override // unnamed.BlockParserBase
    public final BlockNode getState() {
        return this.sampleHolder;
    }

    @Override // unnamed.BlockParserBase
    public final BlockContinuation createSession(LineState state) {
        // A blank line continues the block only once the node has a child; it records whether the
        // active parser's node is text or a placeholder and skips to the next non-space. A
        // non-blank line continues when indented at least threshold columns and consumes that
        // many; for example, threshold 4 at column 0 continues at column 4. Any other line returns
        // null.
        if (state.blank) {
            if (this.sampleHolder.firstChild != null) {
                BlockNode e = state.activeBlockParser().getState();
                this.foundSyncSample = (e instanceof TextBlockNode) || (e instanceof PlaceholderBase);
                return BlockContinuation.atIndex(state.nextNonSpace);
            }
        } else if (state.indent >= this.threshold) {
            return new BlockContinuation(-1, state.column + this.threshold, false);
        }
        return null;
    }
}

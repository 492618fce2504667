/*
 * Finds split points in text by testing characters one at a time against the character matcher
 * held by a split strategy.
 */
package unnamed;

public final class CharMatcherSplitter extends TextSplitter.MatcherIterator {
    public final CharSplitStrategy strategy;

    public CharMatcherSplitter(CharSplitStrategy strategy, TextSplitter splitter, CharSequence sequence) {
        this.strategy = strategy;
        super(splitter, sequence);
    }

    @Override
    public final int indexOfMatch(int i) {
        CharMatching.Matcher matcher = this.strategy.matcher;
        CharSequence charSequence = this.input;
        int length = charSequence.length();
        ValidationHelpers.requireIndexValid(i, length);
        while (i < length) {
            if (matcher.matches(charSequence.charAt(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }
}

/*
 * Splits a character sequence into pieces using settings kept in final fields: a Strategy that
 * supplies the piece iterator, whether empty pieces are dropped, a CharFilter trimmer and a piece
 * limit. ofChar and ofString pick the strategy for a separator, splitToList gets one iterator for
 * the input and drains it, and each SplittingIterator copies the settings when it is created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final Strategy strategy;
    public final boolean omitEmptyStrings;
    public final CharFilter trimmer;
    public final int limit;

    public Splitter(Strategy strategy, boolean omitEmptyStrings, CharFilter trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public Splitter(Strategy strategy) {
        // Defaults: keep empty pieces, use CharFilter.NoneMatching as trimmer, and set the limit
        // to Integer.MAX_VALUE.
        this(strategy, false, CharFilter.NoneMatching.INSTANCE, Integer.MAX_VALUE);
    }

    public static Splitter ofChar(char separatorChar) {
        return new Splitter(new CharSplitStrategy(new CharFilter.Single(separatorChar)));
    }

    public static Splitter ofString(String separator) {
        // An empty separator is rejected; a one-character string takes the ofChar path instead of
        // the SeparatorIterator.
        ArgumentChecks.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
        if (separator.length() == 1) {
            return ofChar(separator.charAt(0));
        }
        return new Splitter(new Strategy() {
            @Override
            public Iterator<String> iterate(Splitter splitter, CharSequence toSplit) {
                return new SeparatorIterator(this, splitter, toSplit);
            }
        });
    }

    public final List<String> splitToList(CharSequence sequence) {
        // A null input throws NullPointerException before any strategy code runs.
        sequence.getClass();
        Iterator<String> items = this.strategy.iterate(this, sequence);
        ArrayList result = new ArrayList();
        while (items.hasNext()) {
            result.add(items.next());
        }
        // The list is read-only; trying to change it throws UnsupportedOperationException.
        return Collections.unmodifiableList(result);
    }

    public interface Strategy {
        Iterator<String> iterate(Splitter splitter, CharSequence toSplit);
    }

    public static abstract class SplittingIterator extends LazyIterator<String> {
        public final CharSequence sequence;
        public final CharFilter trimmer;
        public final boolean omitEmpty;
        /**
         * Unlike the other copied settings this is not final, and changing it touches only this
         * iteration.
         */
        public int limit;
        public int offset = 0;

        public abstract int separatorStart(int sep);

        /**
         * The default suits a one-character separator: one found at index 3 makes the next piece
         * begin at 4.
         */
        public int separatorEnd(int index) {
            return index + 1;
        }

        public SplittingIterator(Splitter parent, CharSequence seq) {
            // Each iterator starts NOT_READY with its own copy of the Splitter's settings and an
            // offset of 0.
            this.state = LazyIterator.State.NOT_READY;
            this.trimmer = parent.trimmer;
            this.omitEmpty = parent.omitEmptyStrings;
            this.limit = parent.limit;
            this.sequence = seq;
        }
    }
}

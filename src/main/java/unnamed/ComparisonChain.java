/*
 * Builds a short-circuiting comparison chain. Callers start from FIRST_INSTANCE and call compare
 * methods in priority order. Each step turns its sign into a chain through
 * ComparisonFactory.fromSign: LESS or GREATER once a pair differs, otherwise FIRST_INSTANCE so the
 * next pair decides. LESS and GREATER ignore all later pairs and return their fixed result from
 * getResult, while the undecided chain gives 0.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
    /**
     * Shared "all equal so far" state; it does not override the compare methods, so each call
     * still compares.
     */
    public static final ComparisonFactory FIRST_INSTANCE = new ComparisonFactory();
    public static final ComparisonResult LESS = new ComparisonResult(-1);
    public static final ComparisonResult GREATER = new ComparisonResult(1);
    public ComparisonChain compareInts(int left, int right) {
        return ComparisonFactory.fromSign(Integer.compare(left, right));
    }
    public ComparisonChain compareLongs(long left, long right) {
        return ComparisonFactory.fromSign(Long.compare(left, right));
    }
    public <T> ComparisonChain compare(T left, T right, Comparator<T> cmp) {
        return ComparisonFactory.fromSign(cmp.compare(left, right));
    }
    public ComparisonChain compareBooleans(boolean left, boolean right) {
        return ComparisonFactory.fromSign(Boolean.compare(left, right));
    }
    public ComparisonChain compareBooleansReversed(boolean left, boolean right) {
        // Arguments are swapped, so true ranks before false: left true and right false gives
        // Boolean.compare(false, true) = -1, which is LESS.
        return ComparisonFactory.fromSign(Boolean.compare(right, left));
    }
    /**
     * Only the undecided chain returns 0; decided chains override this with their stored sign.
     */
    public int getResult() {
        return 0;
    }
    /**
     * Terminal state of a chain: every compare method returns this without calling its comparator.
     * Example: compareInts(1, 1) stays undecided, compareLongs(2, 5) gives LESS, and
     * compareInts(9, 0) is ignored, so getResult() is -1.
     */
    public static final class ComparisonResult extends ComparisonChain {
        public final int result;
        public ComparisonResult(int result) {
            this.result = result;
        }
        @Override
        public final ComparisonChain compareInts(int left, int right) {
            return this;
        }
        @Override
        public final ComparisonChain compareLongs(long left, long right) {
            return this;
        }
        @Override
        public final <T> ComparisonChain compare(T t1, T t2, Comparator<T> comparator) {
            return this;
        }
        @Override
        public final ComparisonChain compareBooleans(boolean left, boolean right) {
            return this;
        }
        @Override
        public final ComparisonChain compareBooleansReversed(boolean left, boolean right) {
            return this;
        }
        @Override
        public final int getResult() {
            return result;
        }
    }
}

/*
 * Decides whether text runs right to left. Each heuristic pairs an optional classifier with a
 * fallback direction. isRtl checks its arguments, asks the classifier about the first count
 * characters, and uses the fallback when there is no classifier or the answer is undecided. LTR
 * and RTL have no classifier, so they always answer false and true. The two first-strong variants
 * look for the first character with a strong direction and differ only in their fallback.
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
    public static final FixedDirectionHeuristic FIRST_STRONG_LTR = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE, false);
    public static final FixedDirectionHeuristic FIRST_STRONG_RTL = new FixedDirectionHeuristic(FirstStrongHeuristic.INSTANCE, true);

    public interface DirectionalityClassifier {
        // Returns 0 for right-to-left, 1 for left-to-right and 2 when undecided.
        int classify(CharSequence text, int count);
    }

    public static final class FirstStrongHeuristic implements DirectionalityClassifier {
        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        @Override
        public final int classify(CharSequence text, int count) {
            int state = 2;
            // Scanning stops at the first character that sets the state to 0 or 1. For "  abc",
            // the spaces keep the state at 2, then 'a' (directionality 0) gives 1.
            for (int index = 0; index < count && state == 2; index++) {
                byte directionality = Character.getDirectionality(text.charAt(index));
                if (directionality != 0) {
                    // Directionality 1 and 2 are the right-to-left and Arabic right-to-left
                    // classes, and 16 and 17 are right-to-left embedding and override, so all four
                    // give 0.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        // 14 and 15, left-to-right embedding and override, leave the switch and
                        // reach the state 1 below, just like plain left-to-right 0.
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            return state;
        }
    }

    public static final class FixedDirectionHeuristic extends DirectionHeuristicBase {
        public final boolean defaultIsRtl;

        public FixedDirectionHeuristic(DirectionalityClassifier directionalityClassifier, boolean defaultIsRtl) {
            super(directionalityClassifier);
            this.defaultIsRtl = defaultIsRtl;
        }

        @Override
        public final boolean fallback() {
            return this.defaultIsRtl;
        }
    }

    public abstract static class DirectionHeuristicBase {
        public final DirectionalityClassifier heuristic;

        public DirectionHeuristicBase(DirectionalityClassifier directionalityClassifier) {
            this.heuristic = directionalityClassifier;
        }

        public abstract boolean fallback();

        public final boolean isRtl(CharSequence text, int count) {
            // count must lie between 0 and the text length. A null text or an out-of-range count
            // throws IllegalArgumentException.
            if (text == null || count < 0 || text.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            if (this.heuristic == null) {
                return fallback();
            }
            int classify = this.heuristic.classify(text, count);
            if (classify == 0) {
                return true;
            }
            if (classify == 1) {
                return false;
            }
            // An undecided result, such as count 0 or text with only neutral characters, uses the
            // fallback, so FIRST_STRONG_RTL returns true here.
            return fallback();
        }
    }
}

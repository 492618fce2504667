/*
 * Maps a comparison sign onto the three shared ComparisonChain states.
 */
package unnamed;

public final class ComparisonFactory extends ComparisonChain {
    public static ComparisonChain fromSign(int i) {
        return i < 0 ? ComparisonChain.LESS : i > 0 ? ComparisonChain.GREATER : ComparisonChain.FIRST_INSTANCE;
    }
}

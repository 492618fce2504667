/*
 * Abstract pair whose subclasses supply the first and second PairValue.
 */
package unnamed;

public abstract class AbstractPair {
    public abstract PairValue first();

    public abstract PairValue second();
}

/*
 * Base type with a shared DEFAULT strategy built from ValueSpec.DEFAULT and zero; its Value
 * subclasses expose a count and a spec.
 */
package unnamed;

public class ValueSource4 {
    public static final RuleStrategy DEFAULT = new RuleStrategy(ValueSpec.DEFAULT, 0);

    public static abstract class Value extends ValueSource4 {
        public abstract int getCount();

        public abstract ValueSpec getSpec();
    }
}

/*
 * Captures every argument of one SelectableList call so that the call can run later as a
 * two-argument function taking a composer and an Integer. invoke() checks that the second argument
 * is an Integer but ignores its value. It then sets the lowest bit of the stored flags, passes
 * them through ComposeFlags.updateChanged, calls SelectableList with the captured values and the
 * composer, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ThrowingFunction implements TwoArgFunction {
    public final ComposeModifier modifier;
    public final StateHolder stateHolder;
    public final OptionSet options;
    public final Arrangements.VerticalArrangement arrangement;
    public final Alignments.HorizontalAlignment alignment;
    public final PaddingSpec padding;
    public final boolean enabled;
    public final OneArgFunction onClick;
    public final int flags;
    public final short size;

    public ThrowingFunction(ComposeModifier modifier, StateHolder stateHolder, OptionSet options, Arrangements.VerticalArrangement arrangement, Alignments.HorizontalAlignment alignment, PaddingSpec padding, boolean enabled, OneArgFunction onClick, int flags, int size) {
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.options = options;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        // Narrowing to short keeps only the low 16 bits, so 65537 would be stored as 1.
        this.size = (short) size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 6 become 7 after the OR, before updateChanged adjusts them.
        int updatedFlags = ComposeFlags.updateChanged(this.flags | 1);
        SelectableListKt.SelectableList(this.modifier, this.stateHolder, this.options, this.arrangement, this.alignment, this.padding, this.enabled, this.onClick, composer, updatedFlags, this.size);
        return UnitValue.INSTANCE;
    }
}

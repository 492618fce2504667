/*
 * Two-argument callback that renders for the captured state: kind 0 renders PrimaryContent and any
 * other kind renders SecondaryContent, and both return UnitValue.INSTANCE.
 */
package unnamed;

public final class TaggedBiFunction implements TwoArgFunction {
    public final byte kind;
    public final ComposeState source;

    public TaggedBiFunction(ComposeState composeState, int i, byte b) {
        this.kind = b;
        this.source = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeState composeState = this.source;
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                PrimaryContent.render(composeState, composer, ComposeChangedFlags.updateChangedFlags(439));
                return UnitValue.INSTANCE;
            default:
                SecondaryContent.render(composeState, composer, ComposeChangedFlags.updateChangedFlags(55));
                return UnitValue.INSTANCE;
        }
    }
}

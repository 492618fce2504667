/*
 * Recomposition callback that calls BoxLayout again with the modifier, alignment state, content
 * and mode captured at construction, together with the composer it is handed.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ComposeContentInvoker implements TwoArgFunction {
    public final Modifier modifier;
    public final ContentAlignment state;
    public final ComposableLambdaWrapper content;
    public final int flags;
    public final byte mode;

    /**
     * mode arrives as an int but is stored as a byte, so only its low eight bits are kept.
     */
    public ComposeContentInvoker(final Modifier modifier, final ContentAlignment state, final ComposableLambdaWrapper content, final int flags, final int mode) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.flags = flags;
        this.mode = (byte)mode;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CompositionHandle composition = (CompositionHandle)o;
        final int intValue = (int)o2;
        // The changed flags come from the captured flags with the lowest bit set, passed through
        // IntUtils.updateChangedFlags, not from the second argument.
        final int changedFlags = IntUtils.updateChangedFlags(this.flags | 0x1);
        BoxLayoutKt.BoxLayout(this.modifier, this.state, this.content, composition, changedFlags, this.mode);
        return UnitValue.INSTANCE;
    }
}

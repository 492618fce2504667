/*
 * Captures every argument of one VideoPlayer2.render call so that the call can be replayed later
 * as a two-argument function taking a Composer and an Integer. invoke casts the first argument to
 * Composer and requires the second to be an Integer, but ignores its value. It then calls render
 * again with the stored modifier, slots, mode, colors, style, content and flags, and returns
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableCallWrapper implements TwoArgFunction {
    public final UiModifier modifier;
    public final TwoArgFunction firstSlot;
    public final TwoArgFunction secondSlot;
    public final TwoArgFunction thirdSlot;
    public final TwoArgFunction fourthSlot;
    public final byte mode;
    public final long firstColor;
    public final long secondColor;
    public final ComponentStyle componentStyle;
    public final ComposableContent content;
    public final int changedFlags;
    public final short defaultFlags;

    public ComposableCallWrapper(UiModifier modifier, TwoArgFunction firstSlot, TwoArgFunction secondSlot, TwoArgFunction thirdSlot, TwoArgFunction fourthSlot, int mode, long firstColor, long secondColor, ComponentStyle componentStyle, ComposableContent content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        // mode is narrowed to a byte and defaultFlags to a short, so their high bits are lost; for
        // example, mode 300 is stored as 44.
        this.mode = (byte) mode;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.componentStyle = componentStyle;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs bit 1 into changedFlags before passing them through Numbers.updateChangedFlags,
        // while defaultFlags go through unchanged.
        VideoPlayer2.render(this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.mode, this.firstColor, this.secondColor, this.componentStyle, this.content, composer, Numbers.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return UnitResult.INSTANCE;
    }
}

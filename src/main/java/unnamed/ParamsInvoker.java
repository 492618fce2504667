/*
 * Captures the arguments of one SelectableItem.render call and replays them each time it is
 * invoked with a composer, returning Unit. The changedFlags constructor argument is not stored;
 * every invocation passes ComposeChangedFlags.update(49) in its place. The caller's changed
 * argument is only unboxed, so a null value there throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;

public final class ParamsInvoker implements SuspendFunction2 {

    public final float alpha;
    public final long borderColor;
    public final BorderSpec borderWidth;
    public final ComposeTheme gradientColors;
    public final WindowFlagsState interactionSource;
    public final NoArgFunction items;
    public final SwipeStateHolder onClick;
    public final long padding;
    public final ComposeState shape;
    /**
     * The constructor cast narrows the value to 16 bits, so 0x10003 is stored as 3.
     */
    public final short $default;
    public final boolean selected;

    public ParamsInvoker(boolean selected, NoArgFunction items, ComposeTheme gradientColors, long borderColor, SwipeStateHolder onClick, WindowFlagsState interactionSource, BorderSpec borderWidth, long padding, float alpha, ComposeState shape, int changedFlags, int defaultFlags) {
        this.selected = selected;
        this.items = items;
        this.gradientColors = gradientColors;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.borderWidth = borderWidth;
        this.padding = padding;
        this.alpha = alpha;
        this.shape = shape;
        this.$default = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // The first argument must be a Composer2, or the cast throws ClassCastException.
        Composer2 composer = (Composer2) obj;
        ((Integer) changed).intValue();
        SelectableItem.render(this.selected, this.items, this.gradientColors, this.borderColor, this.onClick, this.interactionSource, this.borderWidth, this.padding, this.alpha, this.shape, composer, ComposeChangedFlags.update(49), this.$default);
        return Unit.INSTANCE;
    }
}

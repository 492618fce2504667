/*
 * Re-renders a text section when invoked as a two-argument callback, using the font family, text,
 * size, style, flags and mode captured at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall implements SuspendFunction2 {
    public final byte mode;
    public final String fontFamily;
    public final int flags;
    public final String text;
    public final float textSize;

    public DeferredCall(String fontFamily, String text, float textSize, ComposeTheme style, int flags, int mode) {
        this.fontFamily = fontFamily;
        this.text = text;
        this.textSize = textSize;
        this.style = style;
        this.flags = flags;
        // The mode is narrowed to a byte, so only its low eight bits are kept; for example, 300 is
        // stored as 44.
        this.mode = (byte) mode;
    }

    public final ComposeTheme style;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer2 composer = (Composer2) composerArg;
        // Bit 0 is set on the stored flags before they go through ComposeChangedFlags.update, and
        // the second argument is ignored.
        int updatedFlags = ComposeChangedFlags.update(flags | 1);
        TextSection.render(fontFamily, text, textSize, style, composer, updatedFlags, mode);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one ComposeFunctions.Content call and runs that call again each time
 * invoke receives a composer. The stored changed flags are passed with bit 0 added, and the stored
 * defaults byte is passed as it is.
 */
package unnamed;

public final class ComposableInvoker implements BiThunk {
    public final ComposeModifier modifier;
    public final long color;
    public final float thickness;
    public final long trackColor;
    public final boolean enabled;
    public final int changed;
    public final byte defaults;

    public ComposableInvoker(ComposeModifier composeModifier, long color, float thickness, long trackColor, int enabled, int changed, int defaults) {
        this.modifier = composeModifier;
        this.color = color;
        this.thickness = thickness;
        this.trackColor = trackColor;
        // Any nonzero int is stored as true; invoke turns it back into 1 or 0 when it calls
        // Content.
        this.enabled = enabled != 0;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but not used. Bit 0 is ORed into the stored changed value
        // before updateChangedFlags sees it, so 4 becomes 5 and 5 stays 5.
        ComposeFunctions.Content(this.modifier, this.color, this.thickness, this.trackColor, this.enabled ? 1 : 0, composer, ComposeChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}

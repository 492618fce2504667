/*
 * Captures every argument of a content-style composable call and, when invoked with a composer,
 * replays that call through ContentStyleComposables.content, then returns Unit. Before each replay
 * the stored changed and changedDefault masks are passed through
 * ComposeChangedFlags.updateChangedFlags, with bit 0 of changed forced on.
 */
package unnamed;

import kotlin.Unit;

public final class ContentStyleRenderer implements SuspendFunction2 {
    public final boolean enabled;
    public final ComposeTheme colors;
    public final NoArgFunction shape;
    public final boolean focusable;
    public final ComposeState composeState;
    public final TextStyle textStyle;
    public final SuspendFunction2 content;
    public final InteractionState interaction;
    public final IndicationStyle indication;
    public final PaddingSpec padding;
    public final ElevationSpec elevation;
    public final float alpha;
    public final BrushSpec brush;
    public final int changed;
    public final int changedDefault;

    public ContentStyleRenderer(
            boolean enabled,
            ComposeTheme colors,
            NoArgFunction shape,
            boolean focusable,
            ComposeState composeState,
            TextStyle textStyle,
            SuspendFunction2 content,
            InteractionState interaction,
            IndicationStyle indication,
            PaddingSpec padding,
            ElevationSpec elevation,
            float alpha,
            BrushSpec brush,
            int changed,
            int changedDefault) {
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.focusable = focusable;
        this.composeState = composeState;
        this.textStyle = textStyle;
        this.content = content;
        this.interaction = interaction;
        this.indication = indication;
        this.padding = padding;
        this.elevation = elevation;
        this.alpha = alpha;
        this.brush = brush;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORing with 1 sets bit 0 before the update, e.g. a stored 6 becomes 7; changedDefault is
        // updated without that bit.
        int updatedChanged = ComposeChangedFlags.updateChangedFlags(this.changed | 1);
        int updatedChangedDefault = ComposeChangedFlags.updateChangedFlags(this.changedDefault);
        // Only the composer comes from the call, cast to Composer2; every other argument is the
        // value captured at construction.
        ContentStyleComposables.content(enabled, colors, shape, focusable, composeState, textStyle, content, interaction, indication, padding, elevation, alpha, brush, (Composer2) composer, updatedChanged, updatedChangedDefault);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls ContentComposables.Render again with the exact arguments captured at
 * construction, so recomposing the group repeats the original call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ParamsLambda implements Lambda2 {
    public final Modifier modifier;
    public final Lambda2 fill;
    public final Lambda2 extractItems;
    public final Lambda2 extractLast;
    public final Lambda2 color;
    public final byte style;
    public final long backgroundColor;
    public final long contentColor;
    public final CrossfadeTarget builder;
    public final ComposableLambdaWrapper error;
    public final int changed;
    public final short defaults;

    public ParamsLambda(Modifier modifier, Lambda2 fill, Lambda2 extractItems, Lambda2 extractLast, Lambda2 color, int style, long backgroundColor, long contentColor, CrossfadeTarget builder, ComposableLambdaWrapper error, int changed, int defaults) {
        this.modifier = modifier;
        this.fill = fill;
        this.extractItems = extractItems;
        this.extractLast = extractLast;
        this.color = color;
        // Narrowed to a byte, so only the low 8 bits survive; 300 would be stored as 44.
        this.style = (byte)style;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.builder = builder;
        this.error = error;
        this.changed = changed;
        // Narrowed to a short, keeping only the low 16 bits; 70000 would be stored as 4464.
        this.defaults = (short)defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composer = (ComposerImpl) p1;
        ((Integer) p2).getClass();

        // Sets the lowest bit of the captured flags before updateChangedFlags; the incoming p2
        // flags are only null-checked and otherwise ignored.
        int updatedChanged = IntUtils.updateChangedFlags(this.changed | 1);
        ContentComposables.Render(this.modifier,
            this.fill,
            this.extractItems,
            this.extractLast,
            this.color,
            this.style,
            this.backgroundColor,
            this.contentColor,
            this.builder,
            this.error, composer, updatedChanged, this.defaults);

        return UnitValue.INSTANCE;
    }
}

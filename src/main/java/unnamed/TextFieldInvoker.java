/*
 * Recomposition callback that calls owner.DragHandle again with the modifier, the two float
 * positions, the outline creator and the long value captured at construction, together with the
 * composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextFieldInvoker implements TwoArgFunction {
    public final BottomSheetDragHandle owner;
    public final Modifier textStyle;
    public final float startX;
    public final float endX;
    public final OutlineCreator colors;
    public final long flags;

    public TextFieldInvoker(final BottomSheetDragHandle bottomSheetDragHandle, final Modifier textStyle, final float startX, final float endX, final OutlineCreator colors, final long flags, final int changedFlags) {
        this.owner = bottomSheetDragHandle;
        this.textStyle = textStyle;
        this.startX = startX;
        this.endX = endX;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CompositionHandle composition = (CompositionHandle)o;
        final int intValue = (int)o2;
        // The changed flags given to DragHandle always come from the same constant through
        // IntUtils.updateChangedFlags, whatever the second argument holds.
        final int changedFlags = IntUtils.updateChangedFlags(196609);
        this.owner.DragHandle(textStyle, this.startX, endX, this.colors, flags, composition, changedFlags);
        return UnitValue.INSTANCE;
    }
}

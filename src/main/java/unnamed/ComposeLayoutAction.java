/*
 * Captures a layout's render arguments at construction and replays them when the composer invokes
 * this function, so the layout later renders with the same modifier, offsets, alignment and size.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLayoutAction implements SuspendFunction2 {
    public final ContentLayout layout;
    public final ComposeTheme modifier;
    public final float offsetX;
    public final float offsetY;
    public final AlignmentSpec alignment;
    public final long size;

    public ComposeLayoutAction(ContentLayout layout, ComposeTheme modifier, float offsetX, float offsetY, AlignmentSpec alignment, long size, int i) {
        this.layout = layout;
        this.modifier = modifier;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.alignment = alignment;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the composer; the changed flags come from a fixed
        // value passed to ComposeChangedFlags.update, not from the caller.
        ComposerHandle composer = (ComposerHandle) obj;
        int changed = ComposeChangedFlags.update(196609);
        layout.render(modifier, offsetX, offsetY, alignment, size, composer, changed);
        return Unit.INSTANCE;
    }

}

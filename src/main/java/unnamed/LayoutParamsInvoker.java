/*
 * Restart lambda that re-runs SegmentedRow with the arguments captured at construction. A caller
 * needs to supply only a Composer and an Integer, and that Integer is null-checked but not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutParamsInvoker implements Function2 {
    public final int columns;
    public final int rows;
    public final gx7 modifier;
    public final float spacing;
    public final y70.e arrangement;
    public final boolean reverse;
    public final z82 alignment;
    public final int flags;
    public final byte mask;

    public LayoutParamsInvoker(int i, int i2, gx7 modifier, float f, y70.e arrangement, boolean z, z82 alignment, int i3, int i4) {
        this.columns = i;
        this.rows = i2;
        this.modifier = modifier;
        this.spacing = f;
        this.arrangement = arrangement;
        this.reverse = z;
        this.alignment = alignment;
        this.flags = i3;
        // The last constructor int is narrowed to a byte, so values above 127 wrap. For example,
        // 200 becomes -56.
        this.mask = (byte) i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags have bit 0 set before updateChangedFlags. For example, flags 6 become
        // 7.
        SegmentsUiKt.SegmentedRow(this.columns, this.rows, this.modifier, this.spacing, this.arrangement, this.reverse, this.alignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that forwards its stored index and size, plus the first argument cast to
 * ja2, to RestyleComponents.paletteSwatch and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingUnitFunction implements u55 {
    public final byte index;
    public final float size;

    public DelegatingUnitFunction(float size, int index, int type) {
        // The int is narrowed to a byte, so values outside -128..127 wrap; for example, 200
        // becomes -56.
        this.index = (byte) index;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
		RestyleComponents.paletteSwatch(this.index, this.size, (ja2) p0, IntUtils.changedFlags(1));

        return Unit.INSTANCE;
    }
}

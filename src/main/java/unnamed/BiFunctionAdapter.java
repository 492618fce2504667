/*
 * Captures the arguments of one ImageComposablesKt.PainterImage call and replays them when invoked
 * with a composer, then returns UnitValue.INSTANCE. The second argument is cast to Integer, so it
 * must be one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class BiFunctionAdapter implements BinaryCallback {

    public final ImagePainter store;
    public final String tag;
    public final Modifier source;
    public final long timeMillis;
    public final int flags;
    public final byte mode;

    public BiFunctionAdapter(
        ImagePainter painter,
        String string,
        Modifier modifier,
        long timeMillis,
        int flags,
        int mode
    ) {
        this.store = painter;
        this.tag = string;
        this.source = modifier;
        this.timeMillis = timeMillis;
        this.flags = flags;
        // The value is narrowed to a byte, so values outside -128..127 wrap; for example, 300 is
        // stored as 44.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer_, Object obj2) {
        ComposerHandle composer = (ComposerHandle) composer_;
        int n = ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before IntUtils.updateFlags runs; for example, 4
        // becomes 5.
        ImageComposablesKt.PainterImage(
            this.store,
            this.tag,
            this.source,
            this.timeMillis,
            composer,
            IntUtils.updateFlags(this.flags | 1),
            this.mode
        );
        return UnitValue.INSTANCE;
    }
}

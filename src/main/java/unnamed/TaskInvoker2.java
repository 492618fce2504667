/*
 * Compose restart function that redraws EpisodeComponents.ProgressBar with the captured progress,
 * theme, box and defaults each time the composer invokes it.
 */
package unnamed;

public final class TaskInvoker2 implements SuspendFunction2 {
    public final float progress;
    public final ComposeTheme theme;
    public final LongBox box;
    public final byte defaults;

    public TaskInvoker2(float progress, ComposeTheme theme, LongBox box, int flags, int defaults) {
        this.progress = progress;
        this.theme = theme;
        this.box = box;
        // The flags argument is not stored. The defaults value is narrowed to a byte, so values
        // above 127 wrap around.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj;
        ((Integer) obj2).getClass();
        // Changed flags are recomputed from the constant 1 and do not come from the passed
        // integer.
        int changedBits = ComposeChangedFlags.updateChangedFlags(1);
        EpisodeComponents.ProgressBar(this.progress, this.theme, this.box, composer2, changedBits, this.defaults);
        return UnitResult.INSTANCE;
    }
}

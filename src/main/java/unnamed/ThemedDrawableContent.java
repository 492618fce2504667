/*
 * Restart lambda that calls ThemedDrawable again with the stored name, type and flags, ignoring
 * the flags it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedDrawableContent implements Function2 {
    public final int extraInfo;
    public final int name;
    public final long type;

    public ThemedDrawableContent(int name, long type, int extraInfo) {
        this.name = name;
        this.type = type;
        this.extraInfo = extraInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController composer = (MediaController) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, a stored 6 becomes 7.
        int flags = IntUtils.updateChangedFlags(this.extraInfo | 1);
        ThemeComposablesKt.ThemedDrawable(this.name, this.type, composer, flags);
        return Unit.INSTANCE;
    }
}

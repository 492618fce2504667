/*
 * Function1 that records a padding value on a ValueHolder, setting its name to "padding" and its
 * value to a DpSize wrapping the stored float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingStyleUpdater implements Function1 {
    public final float padding;

    public PaddingStyleUpdater(float f) {
        this.padding = f;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ValueHolder valueHolder = (ValueHolder) obj;
        valueHolder.name = "padding";
        valueHolder.value = new DpSize(this.padding);
        return Unit.INSTANCE;
    }
}

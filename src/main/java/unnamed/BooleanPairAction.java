/*
 * A two-argument function that casts its first argument to gj2 and checks its second as an
 * Integer. It passes both stored flags, the stored kg5 callback and that gj2 to Collector.collect,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanPairAction implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final kg5 onAction;

    public BooleanPairAction(boolean firstFlag, boolean secondFlag, kg5 onAction, int i) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gj2 composer = (gj2) obj;
        ((Integer) obj2).getClass();
        Collector.collect(this.firstFlag, this.secondFlag, this.onAction, composer, b39.p(1));
        return Unit.INSTANCE;
    }
}

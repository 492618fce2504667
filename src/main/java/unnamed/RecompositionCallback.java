/*
 * Stores a ComposableLambdaWrapper together with its call arguments. invoke() can then call
 * invokeWithBoolean again with the same values, plus the ja2 value it receives as its first
 * argument.
 */
package unnamed;

import kotlin.Unit;

public final class RecompositionCallback implements u55 {
    public final ComposableLambdaWrapper $composable;
    public final Boolean $skipRecomposition;
    public final int $$changed;
    public final Object $param2;
    public final Object $param3;
    public final Object $param4;
    public final Object $param5;

    /**
     * The parameter order differs from the call order: obj goes to $param2, bool to
     * $skipRecomposition, and obj2 to obj4 go to $param3 to $param5.
     */
    public RecompositionCallback(ComposableLambdaWrapper composableLambdaWrapper, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.$composable = composableLambdaWrapper;
        this.$param2 = obj;
        this.$skipRecomposition = bool;
        this.$param3 = obj2;
        this.$param4 = obj3;
        this.$param5 = obj4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags from updateChangedFlags get bit 0 forced on; if it returns 4, the call
        // receives 5.
        this.$composable.invokeWithBoolean(this.$param2, this.$skipRecomposition, this.$param3, this.$param4, this.$param5, (ja2) obj, IntUtils.updateChangedFlags(this.$$changed) | 1);
        return Unit.INSTANCE;
    }
}

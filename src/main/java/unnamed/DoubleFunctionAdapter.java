/*
 * Lets a Kotlin one-argument function serve as a Java DoubleUnaryOperator: each call boxes the
 * double, invokes the function and unboxes its Number result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}

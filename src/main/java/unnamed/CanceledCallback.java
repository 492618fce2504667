/*
 * Adapts a no-argument cancel action into a one-argument Kotlin function: invoke ignores its
 * argument, runs onCanceled on every call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanceledCallback extends Lambda implements Function1 {
    final Function0<Unit> onCanceled;

    public CanceledCallback(Function0<Unit> function0) {
        super(1);
        this.onCanceled = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        this.onCanceled.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Holds a timeout, callback, context and wrapper, and on each two-argument invoke passes them with
 * the composer to SecureContentUi.SecureContentForColor, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PairInvoker2 implements u55 {
    public final ComposableLambdaWrapper owner;
    public final ContentContext context;
    public final e55 onTimeout;
    public final long timeoutMs;

    public PairInvoker2(long j, e55 function0, ContentContext context, ComposableLambdaWrapper composableLambdaWrapper, int i2) {
        this.timeoutMs = j;
        this.onTimeout = function0;
        this.context = context;
        this.owner = composableLambdaWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, since the cast and getClass call throw
        // otherwise; its value is not read.
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        SecureContentUi.SecureContentForColor(this.timeoutMs, this.onTimeout, this.context, this.owner, composer, uc9.l(28039));
        return Unit.INSTANCE;
    }
}

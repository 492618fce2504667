/*
 * Applies a receiver chosen by kind, using the stored long time. Kind 0 completes a PendingDelay's
 * continuation with the result of its callback. Any other kind records cursor handle info,
 * anchored in the middle, in a SemanticsReceiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinuationResumer2 implements Function1 {
    public final long get;
    public final byte show;

    public ContinuationResumer2(byte kind, long time) {
        this.show = kind;
        this.get = time;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.show;
        long time = this.get;
        switch (kind) {
            case 0:
                PendingDelay pendingDelay = (PendingDelay) obj;
                Function1 callback = pendingDelay.get;
                // Nothing happens unless both the callback and the continuation are set. A thrown
                // exception is wrapped in Failure, so once both exist the continuation is resumed
                // exactly once per invoke.
                if (callback != null) {
                    ContinuationResumer continuation = pendingDelay.forward;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = callback.invoke(Long.valueOf(time));
                        } catch (Throwable th) {
                            result = new Failure(th);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return Unit.INSTANCE;
            default:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsKey handleKey = SelectionSemantics.handleInfoKey;
                HandleAnchor anchor = HandleAnchor.Middle;
                HandleKind handle = HandleKind.Cursor;
                receiver.set(handleKey, new HandleInfo(handle, time, anchor, true));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Defers building a value until invoke, choosing the branch by the kind byte. Kind 0 builds a
 * status message about a removed background, kind 1 does a guarded store lookup and the others
 * call into bo.app with the stored values.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredLogAction implements Function0 {
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DeferredLogAction(Serializable serializable, Object obj, boolean z, byte b) {
        kind = b;
        first = serializable;
        second = obj;
        flag = z;
    }

    /**
     * Takes the flag first and its objects in a different order from the first constructor, yet
     * fills the same fields.
     */
    public DeferredLogAction(boolean z, Object p1, String p2, byte kind) {
        this.kind = kind;
        flag = z;
        first = p1;
        second = p2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Class cls = (Class) first;
                ValueCallback3 callback3 = (ValueCallback3) second;
                return "Did remove the background " + cls + " " + callback3 + "? " + flag;
            case 1:
                StoreManager storeManager = (StoreManager) first;
                String key = (String) second;
                // Runs the lookup only when flag is set, and under holder.lock so it cannot
                // interleave with other code locking on it; its result is not returned.
                if (flag) {
                    StoreHolder holder = storeManager.holder;
                    synchronized (holder.lock) {
                        holder.store.find(key);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                return bo.app.v1.b((Throwable) first, (bo.app.ag) second, flag);
            default:
                // Every kind above 2 casts both objects to String, so it fits instances built with
                // String values.
                return bo.app.y6.a(flag, (String) first, (String) second);
        }
    }
}

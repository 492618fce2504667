/*
 * Deferred log text that reports a class, a ValueCallback3 and whether the synchronous entry was
 * removed. The string is built only when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RemovedSyncMessage implements Function0 {
    public final Class type;
    public final ValueCallback3 cache;
    public final boolean removed;

    public RemovedSyncMessage(Class cls, ValueCallback3 valueCallback3, boolean z) {
        this.type = cls;
        this.cache = valueCallback3;
        this.removed = z;
    }

    @Override
    public final Object invoke() {
        return "Did remove the synchronous " + this.type + " " + this.cache + "? " + this.removed;
    }
}

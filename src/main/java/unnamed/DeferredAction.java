/*
 * Acts as a no-argument callback that runs later with a ke receiver, a timestamp and a product
 * value captured at construction. caseId chooses which helper gets them.
 */
package unnamed;

import app.data.he;
import app.data.ke;
import app.data.na;
import app.data.x4;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final byte caseId;
    public final Object $product;
    public final ke $this_deferred;
    public final long $timestamp;

    public DeferredAction(ke keVar, long j, Object obj, byte b) {
        this.caseId = b;
        this.$this_deferred = keVar;
        this.$timestamp = j;
        this.$product = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.$product;
        long j = this.$timestamp;
        ke keVar = this.$this_deferred;
        // Case 0 passes the product to he.a as an na. Every other case passes it to x4.a as a ke,
        // so the product must be an instance of that type.
        switch (i) {
            case 0:
                return he.a(keVar, j, (na) obj);
            default:
                return x4.a(keVar, j, (ke) obj);
        }
    }
}

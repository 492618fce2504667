/*
 * A deferred Function0 whose invoke does one of four jobs, chosen by the kind byte and using the
 * stored target object and boolean flag. Kind 0 builds a connection-pool timeout report and
 * throws. Kind 1 triggers a target when the flag is set. Kind 2 builds an image-load log line. Any
 * other kind passes both values to bo.app.b.b.
 */
package unnamed;

import android.database.SQLException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction5 implements Function0 {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction5(Object obj, boolean z, byte b) {
        this.kind = b;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (b) {
            case 0:
                SqliteConnectionPool pool = (SqliteConnectionPool) obj;
                // The flag names which connection was being waited for: true means a reader and
                // false a writer.
                String str = z ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\nWriter pool:\n");
                // Both pools' states are appended, writer pool first, so the report shows every
                // connection whichever kind timed out.
                pool.writerPool.dumpState(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.readerPool.dumpState(sb);
                String sb2 = sb.toString();
                // The SQLException is caught, printed and rethrown, so the timeout propagates to
                // the caller.
                try {
                    GenerationUtils.throwSqlError(5, sb2);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            case 1:
                TriggerTarget triggerTarget = (TriggerTarget) obj;
                // Kind 1 calls trigger only when the flag is true, and it returns Unit in both
                // cases.
                if (z) {
                    triggerTarget.trigger();
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                String str3 = z ? "enabled" : "disabled";
                // The message names the network download path, says whether retries are enabled or
                // disabled according to the flag, and ends with the url taken from the target.
                return ItemInflater.join(new StringBuilder("Image load path: network download (retries "), str3, "). Url: ", str2);
            default:
                return bo.app.b.b(obj, z);
        }
    }

    /**
     * This constructor takes the same three values in a different order; both constructors store
     * them the same way.
     */
    public DeferredAction5(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.target = obj;
    }
}

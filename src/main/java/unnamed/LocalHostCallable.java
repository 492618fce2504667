/*
 * Chooses a result by the byte id fixed at construction: id 0 resolves the local host address and
 * may throw UnknownHostException, while every other id returns a new empty list.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LocalHostCallable implements Callable {
    public final byte $id$;

    public LocalHostCallable(byte b) {
        this.$id$ = b;
    }

    @Override
    public final Object call() throws UnknownHostException {
        switch (this.$id$) {
            case 0:
                return InetAddress.getLocalHost();
            default:
                return new ArrayList();
        }
    }
}

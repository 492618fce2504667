/*
 * Runnable that performs one of two deferred actions on a request object, chosen by kind: kind 0
 * closes and clears the request's channel field l, and any other kind increments its v field.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Channel;

public final class ConnectionTask2
implements Runnable {
    public final byte kind;
    public final org.chromium.net.impl.i request;

    public ConnectionTask2(org.chromium.net.impl.i request, byte kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        org.chromium.net.impl.i request = this.request;
        switch (kind) {
            case 0: {
                Channel channel = request.l;
                // A null channel makes kind 0 do nothing.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    // The field is cleared even when close fails, because the IOException is
                    // caught and only printed.
                    request.l = null;
                }
                return;
            }
            default: {
                request.v++;
                return;
            }
        }
    }
}

/*
 * Runs one of two steps on an org.chromium.net.impl.i object, chosen by the mode byte. Mode 0
 * closes and clears its channel field l. Any other mode adds field k to e and then passes g the
 * label "fireOpenConnection" together with a ConnectionRunnable.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Channel;

public final class ConnectionTask implements Runnable {
    public final byte mode;
    public final org.chromium.net.impl.i connection;

    public ConnectionTask(org.chromium.net.impl.i request, byte b) {
        this.mode = b;
        this.connection = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        org.chromium.net.impl.i request = this.connection;
        switch (b) {
            case 0:
                Channel channel = request.l;
                // A failed close is only printed, and the field is cleared anyway, so running mode
                // 0 a second time does nothing.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    request.l = null;
                    return;
                }
                return;
            // Every mode other than 0 lands here; the runnable given to g wraps a mode-6
            // TaggedCallback2 built on the same request.
            default:
                request.e.add(request.k);
                TaggedCallback2 taggedCallback2 = new TaggedCallback2(request, (byte) 6);
                request.g("fireOpenConnection", new ConnectionRunnable(request, taggedCallback2, (byte) 1));
                return;
        }
    }
}

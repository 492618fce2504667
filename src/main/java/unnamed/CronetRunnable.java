/*
 * A Runnable that performs one of two actions on an i instance, chosen by id. Id 0 increments its
 * v field. Any other id closes the stream of its p channel and then disconnects and clears its
 * HttpURLConnection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class CronetRunnable implements Runnable {
    public final byte $id;
    public final org.chromium.net.impl.i request;

    public CronetRunnable(org.chromium.net.impl.i request, byte id) {
        this.$id = id;
        this.request = request;
    }

    @Override
    public final void run() {
        byte b = this.$id;
        org.chromium.net.impl.i request = this.request;

        switch (b) {
            case 0:
                request.v++;
                break;
            default:
                org.chromium.net.impl.i.c outputChannel = request.p;
                if (outputChannel != null) {
                    try {
                        // compareAndSet on the l flag lets the stream be closed at most once, even
                        // if this runs more than once. A channel whose m is null is skipped.
                        if (outputChannel.m != null && outputChannel.l.compareAndSet(false, true)) {
                            outputChannel.m.close();
                        }
                    } catch (IOException e) {
                        io.sentry.android.core.d1.d("i", "Exception when closing OutputChannel", e);
                    }
                }
                HttpURLConnection httpURLConnection = request.o;
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                    // Clearing o after the disconnect makes a repeated run skip the disconnect.
                    request.o = null;
                }
                break;
        }
    }
}

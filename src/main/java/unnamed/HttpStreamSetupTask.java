/*
 * Prepares an upload for a request. It reads the body length from the data provider and records it
 * on the request, then either schedules the fireGetHeaders step for an empty body, or sizes a
 * direct buffer, picks fixed-length or chunked streaming, and starts reading or flushing the body.
 * Work handed to other threads has any Throwable wrapped in a CronetExceptionImpl with the message
 * System error.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;

import org.chromium.net.impl.CronetExceptionImpl;

public final class HttpStreamSetupTask implements org.chromium.net.impl.j.a {
    public final boolean startReading;
    public final org.chromium.net.impl.i.c request;

    public HttpStreamSetupTask(org.chromium.net.impl.i.c request, boolean startReading) {
        this.request = request;
        this.startReading = startReading;
    }

    @Override
    public final void run() throws IOException {
        org.chromium.net.impl.i.c sink = this.request;
        org.chromium.net.impl.i owner = sink.this$0;
        UploadBodyWriter body = sink.f;
        long length = body.dataProvider.getLength();
        sink.h = length;
        if (length == 0L) {
            // compareAndSet lets only the first caller perform the close, so any later path
            // reaching here skips it.
            if (sink.m != null && sink.l.compareAndSet(false, true)) {
                sink.m.close();
            }

            RequestAction headersAction = new RequestAction(owner, (byte) 5);
            owner.g("fireGetHeaders", () -> {
                try {
                    headersAction.run();
                } catch (Throwable th) {
                    owner.f(new CronetExceptionImpl("System error", th));
                }
            });
            return;
        }

        // Small known lengths get an exactly sized buffer, everything else a fixed 8 KiB one.
        if (length > 0L && length < 8192L) {
            sink.g = ByteBuffer.allocateDirect((int) length + 1);
        } else {
            sink.g = ByteBuffer.allocateDirect(8192);
        }

        long contentLength = sink.h;
        HttpURLConnection connection = sink.k;
        // A negative length falls through to chunked mode with 8192-byte chunks; a length of 100
        // gives fixed-length mode and the 101-byte buffer chosen above.
        if (contentLength > 0L) {
            connection.setFixedLengthStreamingMode(contentLength);
        } else {
            connection.setChunkedStreamingMode(8192);
        }

        // With startReading, the read is scheduled under the name startRead and the method
        // returns; otherwise the body is flushed right away on the current thread.
        if (this.startReading) {
            SinkAction readAction = new SinkAction(sink, (byte) 11);
            sink.K1(() -> {
                try {
                    readAction.run();
                } catch (Throwable th) {
                    owner.f(new CronetExceptionImpl("System error", th));
                }
            }, "startRead");
            return;
        }

        sink.c.set(1);
        body.flush(sink);
    }
}

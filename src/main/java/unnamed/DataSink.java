/*
 * Contract for a sink that takes a listener, can be started, written input streams, finished and
 * flushed, and reports readiness through isReady.
 */
package unnamed;

import java.io.InputStream;

public interface DataSink {
    void setListener(ExportTarget listener);

    void start();

    void write(InputStream data);

    void finish();

    void flush();

    boolean isReady();
}

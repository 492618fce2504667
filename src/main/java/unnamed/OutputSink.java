/*
 * Contract for a sink that takes input streams, quality and config, with flush, close and a closed
 * check; setConfig returns an OutputSink.
 */
package unnamed;

import java.io.InputStream;

public interface OutputSink {
    OutputSink setConfig(ExportTarget exportTarget);

    void writeStream(InputStream inputStream);

    void close();

    void flush();

    boolean isClosed();

    void setQuality(int i);
}

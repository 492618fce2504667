/*
 * Holder of fixed settings (capacity, config) and mutable status (closed, failure, lastActive from
 * 0, pending). The pending LinkedHashMap keeps its entries in insertion order, and all instances
 * share one Logger.
 */
package unnamed;

import io.grpc.StatusException;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class StreamWindow {
    public static final Logger logger = Logger.getLogger(StreamWindow.class.getName());
    public final long capacity;
    public boolean closed;
    public final StreamConfig config;
    public StatusException failure;
    public long lastActive = 0;
    public LinkedHashMap pending = new LinkedHashMap();

    public StreamWindow(long capacity, StreamConfig config) {
        this.capacity = capacity;
        this.config = config;
    }
}

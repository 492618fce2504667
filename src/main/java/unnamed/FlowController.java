/*
 * Applies send-side flow control to outgoing data frames. Each stream and the connection, a
 * StreamWindow with id 0, keep a byte window, and data goes out only up to the smaller of the two
 * while the rest waits in the stream's buffer. writeData sends or buffers new data,
 * incrementWindow credits a window and drains what it can, and allocateWindow divides connection
 * credit among the active streams. Writing a frame lowers both windows by its size, and the sink
 * is flushed after writes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public final class FlowController {
    public final HttpTransport connection;
    public int windowSize;
    /**
     * Connection-level window with stream id 0 and no listener. Every frame written on any stream
     * is charged to it as well.
     */
    public final StreamWindow connectionFlow;
    public final FrameSink sink;

    public interface ByteCountListener {
        void onBytesWritten(int count);
    }

    public FlowController(HttpTransport connection, FrameSink sink) {
        this.connection = connection;
        this.sink = sink;
        this.windowSize = 65535;
        this.connectionFlow = new StreamWindow(0, 65535, (ByteCountListener) null);
    }

    /**
     * Sends at once only when the stream has nothing buffered and both windows cover the whole
     * source; otherwise the rest is appended to the stream buffer. For example, with windows of
     * 1000 and 400 and a 700-byte source, 400 bytes go out and 300 are buffered.
     */
    public final void writeData(boolean endOfStream, StreamWindow streamWindow, FrameBuffer source, boolean flush) {
        ParamChecks.checkNotNull(source, "source");
        int min = Math.min(streamWindow.window, this.connectionFlow.window);
        boolean hasBuffered = streamWindow.buffer.size > 0;
        int sourceSize = (int) source.size;
        if (hasBuffered || min < sourceSize) {
            // This step is skipped when older bytes are already buffered, so new data never
            // overtakes them, and it is skipped when no window is left.
            if (!hasBuffered && min > 0) {
                streamWindow.writeFrames(min, source, false);
            }
            streamWindow.buffer.write(source, (int) source.size);
            // The end-of-stream request is kept on the stream so that writePending sets it on the
            // frame that empties the buffer.
            streamWindow.endOfStream |= endOfStream;
        } else {
            streamWindow.writeFrames(sourceSize, source, endOfStream);
        }
        if (flush) {
            try {
                this.sink.flush();
            } catch (IOException e) {
                // An IOException from the flush is rethrown unchecked.
                ActionDispatcher4.throwUnchecked(e);
            }
        }
    }

    public final void incrementWindow(StreamWindow streamWindow, int delta) {
        // A null stream means a connection-level update, which can unblock every stream, so the
        // credit is shared out again. A stream update drains only that stream, within both
        // windows.
        if (streamWindow == null) {
            this.connectionFlow.increaseWindow(delta);
            allocateWindow();
            return;
        }
        streamWindow.increaseWindow(delta);
        WriteCount writeCount = new WriteCount();
        streamWindow.writePending(Math.min(streamWindow.window, this.connectionFlow.window), writeCount);
        // The flush happens only if at least one chunk was written.
        if (writeCount.count > 0) {
            try {
                this.sink.flush();
            } catch (IOException e) {
                ActionDispatcher4.throwUnchecked(e);
            }
        }
    }

    // Shares the connection window among the active streams in random order, then writes what each was given.
    public final void allocateWindow() {
        StreamWindow[] streams = this.connection.getActiveStreams();
        // Arrays.asList writes through to the array, so the streams array itself is shuffled and
        // no stream is always served first.
        Collections.shuffle(Arrays.asList(streams));
        int remaining = this.connectionFlow.window;
        int kept;
        for (int length = streams.length; length > 0 && remaining > 0; length = kept) {
            // Each round offers every stream that still wants bytes an equal share, rounded up.
            // For example, 10 bytes for 3 streams gives a share of 4: the first two take 4 each
            // and the third gets the 2 left.
            int share = (int) Math.ceil((double) (((float) remaining) / ((float) length)));
            kept = 0;
            for (int index = 0; index < length && remaining > 0; index++) {
                StreamWindow streamWindow = streams[index];
                // A stream wants what it can send now, which is the smaller of its own window and
                // its buffered bytes, never below 0, minus what it already holds from earlier
                // rounds.
                int wanted = Math.min(share, Math.max(0, Math.min(streamWindow.window, (int) streamWindow.buffer.size)) - streamWindow.allocated);
                int granted = Math.min(remaining, wanted);
                if (granted > 0) {
                    streamWindow.allocated += granted;
                    remaining -= granted;
                }
                // Streams that still want more are moved to the front for the next round. The loop
                // ends when none want more or the credit runs out.
                if (Math.max(0, Math.min(streamWindow.window, (int) streamWindow.buffer.size)) - streamWindow.allocated > 0) {
                    streams[kept] = streamWindow;
                    kept++;
                }
            }
        }
        WriteCount writeCount = new WriteCount();
        // Allocations are stored on the StreamWindow objects, so a fresh stream list works here.
        // Each allocation is written, then reset to 0 so the next call starts from nothing.
        for (StreamWindow streamWindow2 : this.connection.getActiveStreams()) {
            streamWindow2.writePending(streamWindow2.allocated, writeCount);
            streamWindow2.allocated = 0;
        }
        if (writeCount.count > 0) {
            try {
                this.sink.flush();
            } catch (IOException e) {
                ActionDispatcher4.throwUnchecked(e);
            }
        }
    }

    public final class StreamWindow {
        public int allocated;
        public final FrameBuffer buffer;
        public boolean endOfStream;
        public final ByteCountListener listener;
        public final int streamId;
        public int window;

        public StreamWindow(int streamId, int window, ByteCountListener listener) {
            this.buffer = new FrameBuffer();
            this.endOfStream = false;
            this.streamId = streamId;
            this.window = window;
            this.listener = listener;
        }

        public final int increaseWindow(int delta) {
            // Positive deltas that would push the window past Integer.MAX_VALUE are rejected with
            // the stream id. Negative deltas, which are charged when frames are written, are
            // applied without a check.
            if (delta > 0 && Integer.MAX_VALUE - delta < this.window) {
                MultiHelper.throwIllegalArgumentInt(this.streamId, "Window size overflow for stream: ");
                return 0;
            }
            int updated = this.window + delta;
            this.window = updated;
            return updated;
        }

        public final void writeFrames(int bytes, FrameBuffer source, boolean endOfStream) {
            do {
                FrameSink frameSink = FlowController.this.sink;
                int id = this.streamId;
                // Each frame is capped at the sink's maximum data length. For example, 40000 bytes
                // with a 16384 cap gives frames of 16384, 16384 and 7232.
                int frameSize = Math.min(bytes, frameSink.maxDataLength());
                StreamWindow connectionWindow = FlowController.this.connectionFlow;
                long delta = (long) (-frameSize);
                // Both the connection window and the stream window are charged before the frame is
                // sent.
                connectionWindow.increaseWindow((int) delta);
                increaseWindow((int) delta);
                try {
                    // End-of-stream is set only on the frame that empties the source, and only
                    // when the caller asked for it. Because this is a do-while, a zero-byte call
                    // still sends one empty frame that can carry end-of-stream.
                    FlowController.this.sink.data(source.size == ((long) frameSize) && endOfStream, id, source, frameSize);
                    this.listener.onBytesWritten(frameSize);
                    bytes -= frameSize;
                } catch (IOException e) {
                    ActionDispatcher4.throwUnchecked(e);
                    return;
                }
            } while (bytes > 0);
        }

        public final void writePending(int limit, WriteCount writeCount) {
            // Drains the buffer in chunks bounded by limit and both windows, and recomputes the
            // bound after each chunk. For example, with limit 1000, window 600 and 900 buffered
            // bytes, 600 are written and the new bound of 0 stops the loop.
            int min = Math.min(limit, Math.min(this.window, FlowController.this.connectionFlow.window));
            int written = 0;
            while (true) {
                FrameBuffer buffer = this.buffer;
                long size = buffer.size;
                if (size > 0 && min > 0) {
                    if (min >= size) {
                        int chunk = (int) size;
                        written += chunk;
                        writeFrames(chunk, buffer, this.endOfStream);
                    } else {
                        written += min;
                        writeFrames(min, buffer, false);
                    }
                    // The count is raised once per chunk, not once per frame, and callers flush
                    // when it is above zero.
                    writeCount.count++;
                    min = Math.min(limit - written, Math.min(this.window, FlowController.this.connectionFlow.window));
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Mutable counter passed through writePending so that callers can tell whether anything was
     * written.
     */
    public static final class WriteCount {
        public int count;

        public WriteCount() {
        }
    }
}

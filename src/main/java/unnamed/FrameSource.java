/*
 * Frame source contract: frame metadata, timestamp and listener registration; orientation is 0
 * unless an implementation overrides it.
 */
package unnamed;

public interface FrameSource {
    default int getOrientation() {
        return 0;
    }

    FrameMetadata getFrameInfo();

    long getTimestamp();

    void setListener(FrameHandler.Listener listener);
}

package unnamed;

/** A source that has a known size. */
public interface SizedSource extends AutoCloseable {

    /**
     * Extends AutoCloseable, so callers should release it after use.
     */
    long size();

    long getPosition();

    boolean isEndOfStream();
}

/*
 * Progress-driven source that can be reset and report its progress.
 */
package unnamed;

public interface ValueProvider2 {
    void reset();

    boolean onProgress(float progress);

    float getProgress();
}

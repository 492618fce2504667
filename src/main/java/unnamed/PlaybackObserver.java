/*
 * Extends BaseObserver with a completion callback and one that receives MemoryStats.
 */
package unnamed;

public interface PlaybackObserver extends BaseObserver {
    void onComplete();

    void onResult(MemoryStats list);

}

/*
 * Single-method callback that is handed a VideosFragment when an event fires.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(VideosFragment videosFragment);
}

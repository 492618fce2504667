/*
 * Single-method callback that is handed a video modifier fragment.
 */
package unnamed;

public interface ResultConsumer2 {
    void onResult(VideoModifierFragment videoDetailFragment);
}

/*
 * Callback contract that receives the video edit chat configurator fragment instance.
 */
package unnamed;

public interface ResultListener16 {
    void onResult(VideoEditChatConfiguratorFragment videoEditChatConfiguratorFragment);
}

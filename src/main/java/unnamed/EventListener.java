/*
 * Callback interface with one method that receives each DownloadScreenState event.
 */
package unnamed;

public interface EventListener {
    void onEvent(DownloadScreenState event);
}

/*
 * Callback with a single method that is handed an IconDownloadOptionsFragment.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(IconDownloadOptionsFragment iconDownloadOptionsFragment);
}

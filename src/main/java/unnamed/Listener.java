/*
 * Single-method callback that receives a CategoryTopicFragment through onUpdate.
 */
package unnamed;

public interface Listener {
    void onUpdate(CategoryTopicFragment fragment);
}

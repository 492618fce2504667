/*
 * Callback with a single method that is handed a ProgressHost to bind.
 */
package unnamed;

public interface ItemBinder {
    void onBind(ProgressHost host);
}

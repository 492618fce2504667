/*
 * Single-method callback that is handed a PopupOwner through onResult.
 */
package unnamed;

public interface ResultCallback19 {
    void onResult(PopupOwner owner);
}

/*
 * Callback that receives one UiEvent for each onResult call.
 */
package unnamed;

public interface ResultCallback {
    void onResult(UiEvent uiEvent);
}

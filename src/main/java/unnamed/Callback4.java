/*
 * Single-method callback through which a ScreenHolder result is handed back.
 */
package unnamed;

public interface Callback4 {
    void onResult(ScreenHolder screenHolder);
}

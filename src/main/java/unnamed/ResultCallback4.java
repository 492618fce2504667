/*
 * A single-method callback that is handed a ComposeAdapterSource.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(ComposeAdapterSource source);
}

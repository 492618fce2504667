/*
 * Adds a position getter and two attach and detach hooks that default to doing nothing.
 */
package unnamed;

public interface ItemStateListener extends CameraUpdater {
    int getPosition();

    default void onAttach(SelectionSource selection) {
    }

    default void onDetach(SelectionSource selection) {
    }
}

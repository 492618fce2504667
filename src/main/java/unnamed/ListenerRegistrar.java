/*
 * Single-method contract that registers a FormUseCaseBottomSheet as an implementation's listener.
 */
package unnamed;

public interface ListenerRegistrar {
    void setListener(FormUseCaseBottomSheet bottomSheet);
}

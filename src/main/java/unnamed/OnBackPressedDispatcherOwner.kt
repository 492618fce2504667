/*
 * Extends LifecycleProvider with access to a BackPressedDispatcher.
 */
package unnamed

public interface OnBackPressedDispatcherOwner : LifecycleProvider {
    public val onBackPressedDispatcher: BackPressedDispatcher
}

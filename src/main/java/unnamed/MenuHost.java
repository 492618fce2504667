/*
 * Contract for registering and removing menu providers, optionally tied to an owner and a
 * lifecycle state.
 */
package unnamed;

public interface MenuHost {
    void addMenuProvider(MenuProviderCompat provider);

    void addMenuProvider(MenuProviderCompat provider, LifecycleProvider owner, androidx.lifecycle.Lifecycle.State state);

    void removeMenuProvider(MenuProviderCompat provider);
}

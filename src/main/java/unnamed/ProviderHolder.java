package unnamed;

/**
 * instance is volatile, so a write on one thread is visible to reads on others. The static block
 * registers the default provider once, during class initialisation.
 */
public final class ProviderHolder {
    public static volatile CameraStateFlow instance;

    static {
        // Registers the default provider under its key in the shared registry.
        ProviderRegistry registry = ProviderRegistry.shared;
        ProviderKey key = ProviderKey.getInstance();
        DefaultProvider provider = new DefaultProvider();
        registry.entries.register(key, new ProviderRegistry.Entry<>(provider));
    }
}

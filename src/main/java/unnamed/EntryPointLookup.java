package unnamed;

/**
 * Finds an entry point on a screen: the screen hands out its component, which is cast to the entry
 * point's type.
 */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T get(Class<T> entryPoint, Object holder) {
        return entryPoint.cast(((GeneratedComponentManager<?>) holder).generatedComponent());
    }
}

package unnamed;

/**
 * Unscoped bindings of the graph: the returned provider runs the graph's case on every get().
 */
public final class ProviderSupport {
    private ProviderSupport() {
    }

    public static <T> Provider2<T> create(DependencyGraph graph, int id) {
        return new DependencyGraph.SwitchingProvider<>(graph, id);
    }
}

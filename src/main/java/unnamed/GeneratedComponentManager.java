package unnamed;

/**
 * Anything that holds a component of the graph: the application, and the injected activities and
 * fragments.
 */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}

package unnamed;

/**
 * Builds the view-model side of a screen's component: view models are made by the application
 * graph's view-model factory.
 */
public final class ViewModelComponentBuilder {
    public final DependencyGraph graph;
    public final ComponentHolder activityModule;

    public ViewModelComponentBuilder(DependencyGraph graph, ComponentHolder activityModule) {
        this.graph = graph;
        this.activityModule = activityModule;
    }
}

package unnamed;

import androidx.fragment.app.Fragment;

/**
 * What a fragment's component is built on (ActivityComponentImpl.createFragmentCBuilder): the graph,
 * the activity-retained holder and the activity's component. The fragment side builds the component
 * from it (FragmentComponentImpl.of), so the activity component does not depend on the fragment one.
 */
public final class FragmentCBuilder {
    public final DependencyGraph graph;
    public final ComponentHolder holder;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(DependencyGraph graph, ComponentHolder holder, ActivityComponentImpl activityComponent) {
        this.graph = graph;
        this.holder = holder;
        this.activityComponent = activityComponent;
    }

    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }
}

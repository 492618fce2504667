package unnamed;

import androidx.fragment.app.Fragment;

/** Builds a fragment's component on its activity's component (ActivityComponentImpl.createFragmentCBuilder). */
public final class SamplingInput {
    public final DependencyGraph graph;
    public final ComponentHolder holder;
    public final ActivityComponentImpl activityComponent;
    public final byte type;
    public Fragment fragment;

    public SamplingInput(DependencyGraph graph, ComponentHolder holder, ActivityComponentImpl activityComponent, byte type) {
        this.graph = graph;
        this.holder = holder;
        this.activityComponent = activityComponent;
        this.type = type;
    }

    public SamplingInput fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(graph, holder, activityComponent);
    }
}

package unnamed;

/**
 * The fragment component cast to this type by BaseFragment3 to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface ResourceDetailInjector {
    void injectResourceDetail(ResourceDetailFragment resourceDetailFragment);
}

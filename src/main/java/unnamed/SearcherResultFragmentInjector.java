package unnamed;

/**
 * The fragment component cast to this type by ComponentFragment to inject the fragment's members
 * (FragmentComponentImpl through FragmentInjectorHub).
 */
public interface SearcherResultFragmentInjector {
    void injectSearcherResultFragment(SearcherResultFragment searcherResultFragment);
}
